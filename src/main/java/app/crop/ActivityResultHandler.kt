/*
 * Takes a result delivered to CropImageActivity and either hands an image uri to setImageUriAsync
 * on activity.c or cancels and finishes the activity. The mode decides whether the result is
 * itself the uri or a Boolean that says whether activity.e may be used. In both modes a missing
 * uri leads to the same cancel-and-finish step, so the activity never stays open without an image.
 */
package app.crop

import android.app.Activity
import android.net.Uri
import com.canhub.cropper.CropImageActivity
import h.a_2

class ActivityResultHandler(
    private val activity: CropImageActivity,
    private val mode: Int
) : a_2 {

    override fun onActivityResult(res: Any?) {
        // Mode 0 expects a nullable Uri; every other mode expects a Boolean.
        when (mode) {
            0 -> {
                val uri = res as Uri?
                val requestCode = CropImageActivity.h
                if (uri == null) {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                } else {
                    // The uri is stored in activity.a even when c is null, in which case
                    // setImageUriAsync is skipped.
                    activity.a = uri
                    activity.c?.setImageUriAsync(uri)
                }
            }
            else -> {
                // Throws if res is null or not a Boolean; false cancels just as a missing uri
                // does.
                val result = res as Boolean
                val requestCode = CropImageActivity.h
                if (result) {
                    val uri = activity.e
                    if (uri == null) {
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    } else {
                        activity.a = uri
                        activity.c?.setImageUriAsync(uri)
                    }
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
            }
        }
    }
}
