/*
 * Turns a requested image count into a pick action and hands it to
 * MediaPicker.requestGalleryPermission, together with countRef, picker and galleryLauncher. A
 * count of exactly 1 builds a LaunchSinglePicker; every other count builds a LaunchMultiPicker
 * over the shared selection and launcher slot maps.
 */
package app.imagepicker

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import kotlin.jvm.internal.Ref
import app.gallery.MultiPickContract as SelectionSlot
import app.ui.BaseToolbarFragment

class MediaPickerDispatcher(
    private val picker: MediaPicker,
    private val fragment: BaseToolbarFragment,
    private val singleLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    private val multiLauncher: ActivityResultLauncher<String>,
    private val countRef: Ref.ObjectRef<(() -> Unit)?>,
    private val galleryLauncher: ActivityResultLauncher<Array<String>>,
    private val selectionSlots: Map<Int, SelectionSlot>,
    private val launcherSlots: Map<Int, ActivityResultLauncher<PickVisualMediaRequest>>
) : Function1<Int, Unit> {

    override fun invoke(count: Int) {
        if (count == 1) {
            MediaPicker.requestGalleryPermission(
                countRef,
                picker,
                galleryLauncher,
                LaunchSinglePicker(picker, fragment, singleLauncher, multiLauncher)
            )
        } else {
            // Multi selection is limited to 2..5 images
            val safeCount = count.coerceIn(2, 5)
            MediaPicker.requestGalleryPermission(
                countRef, picker, galleryLauncher, LaunchMultiPicker(
                    picker, fragment, selectionSlots, safeCount,
                    multiLauncher, launcherSlots
                )
            )
        }
    }
}
