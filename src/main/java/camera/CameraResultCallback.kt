package camera

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.imagepicker.FindCachedImage
import app.imagepicker.ImagePickerLauncher
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import java.io.File

/**
 * Result of the camera app started by an image request: on success the picture written to the
 * cache file [fileName] goes to the request's crop step when it has one (ImagePickerLauncher.crop),
 * else straight to the launcher's callback (FindCachedImage); otherwise the launcher's onCancel runs.
 */
class CameraResultCallback(
    private val launcher: ImagePickerLauncher,
    private val fragment: Fragment,
    private val context: Context,
    private val fileName: String,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val crop = launcher.crop
        if (result.resultCode != Activity.RESULT_OK) {
            launcher.onCancel?.invoke()
        } else if (crop == null) {
            FindCachedImage(context, fileName, launcher).find()
        } else {
            // The cropped picture is written beside the captured one, as "crop_<fileName>".
            val tmp = File(context.cacheDir, "/tmpImages/")
            val authority = "${context.packageName}.provider"
            val options = CropImageOptions().apply {
                customOutputUri = FileProvider.getUriForFile(context, authority, File(tmp, CROPPED_PREFIX + fileName))
            }
            crop.launch(CropImageContractOptions(FileProvider.getUriForFile(context, authority, File(tmp, fileName)), options))
        }
    }

    companion object {
        const val CROPPED_PREFIX = "crop_"
    }
}

/**
 * Result of the crop step (ImagePickerLauncher.crop): the cropped file of the cache's "/tmpImages/"
 * folder goes to the launcher's callback; a cancelled or failed crop runs its onCancel.
 */
class CropResultCallback(
    private val launcher: ImagePickerLauncher,
    private val context: Context,
) : ActivityResultCallback<CropImageView.CropResult> {

    override fun onActivityResult(result: CropImageView.CropResult) {
        val name = result.uriContent?.lastPathSegment
        if (result.isSuccessful && name != null) {
            FindCachedImage(context, name, launcher).find()
        } else {
            launcher.onCancel?.invoke()
        }
    }
}
