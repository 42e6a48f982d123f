package camera

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.imagepicker.FindCachedImage
import app.imagepicker.ImagePickerLauncher

/**
 * Result of the camera app started by an image request: on success the picture written to the
 * cache file [fileName] is handed to the launcher's callback (FindCachedImage); otherwise the
 * launcher's onCancel runs.
 */
class CameraResultCallback(
    private val launcher: ImagePickerLauncher,
    private val fragment: Fragment,
    private val context: Context,
    private val fileName: String,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            FindCachedImage(context, fileName, launcher).find()
        } else {
            launcher.onCancel?.invoke()
        }
    }
}
