/*
 * Holds the source Uri, an editing flag and an optional bitmap.
 */
package app.editor.cells

import android.graphics.Bitmap
import android.net.Uri

data class PhotoEditModel(
    val originUri: Uri,
    val isEditing: Boolean,
    val updateBitmap: Bitmap?
)
