package launcher

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.imagepicker.ImageRequest

/**
 * Result of an activity started for an image request. Kind 5 (ImagePickerLauncher): the gallery
 * pick; a picked image is handed to [request], anything else does nothing.
 */
class LauncherResultCallback(
    private val request: ImageRequest,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            else -> {
                val uri = result.data?.data
                if (result.resultCode == Activity.RESULT_OK && uri != null) {
                    request.deliver(uri)
                }
            }
        }
    }
}
