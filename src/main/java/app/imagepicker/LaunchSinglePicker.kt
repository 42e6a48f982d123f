package app.imagepicker

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.BaseToolbarFragment

class LaunchSinglePicker(
    private val picker: MediaPicker,
    private val fragment: BaseToolbarFragment,
    private val singleLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    private val multiLauncher: ActivityResultLauncher<String>
) : Function0<Unit> {

    override fun invoke() {
        if (!MediaPicker.hasStoragePermission(fragment)) {
            multiLauncher.launch("image/*")
        } else {
            singleLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
    }
}
