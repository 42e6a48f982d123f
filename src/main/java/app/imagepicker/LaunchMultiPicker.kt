package app.imagepicker

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.gallery.MultiPickContract as SelectionSlot
import app.ui.BaseToolbarFragment

class LaunchMultiPicker(
    private val picker: MediaPicker,
    private val fragment: BaseToolbarFragment,
    private val selectionSlots: Map<Int, SelectionSlot>,
    private val count: Int,
    private val launcher: ActivityResultLauncher<String>,
    private val launcherSlots: Map<Int, ActivityResultLauncher<PickVisualMediaRequest>>
) : Function0<Unit> {

    override fun invoke() {
        if (!MediaPicker.hasStoragePermission(fragment)) {
            launcher.launch("image/*")
        } else {
            // A missing selection slot for count launches nothing; a missing launcher slot sets
            // the index but still launches nothing.
            selectionSlots[count]?.let { slot ->
                slot.index = count
                launcherSlots[count]?.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
        }
    }
}
