/*
 * Carries the outcome of a crop: source and output uris, any error, the crop geometry, rotation
 * and sample size. It is open so subclasses can extend it.
 */
package app.crop

import android.graphics.Rect
import android.net.Uri

open class CropResult(
    val originalUri: Uri?,
    val croppedUri: Uri?,
    val error: Exception?,
    val cropPoints: FloatArray,
    val cropRect: Rect?,
    val wholeImageRect: Rect?,
    val rotation: Int,
    val sampleSize: Int
)
