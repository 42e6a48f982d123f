package jalvitro.mobile.ui.screen.review.receipt

import app.imagepicker.ImagePickerLauncher
import app.imagepicker.MediaPicker
import app.ui.BaseToolbarFragment
import java.io.File

// The picker calls LanleVexFragment makes, on the pickers app.imagepicker has.

/** Hands the photo picked in the gallery to [listener]. */
fun MediaPicker.setListener(listener: (File) -> Unit) {
    primaryListener = { listener(it as File) }
}

/** The gallery launchers of [fragment] (MediaPicker.createLaunchers). */
fun MediaPicker.register(fragment: BaseToolbarFragment) = createLaunchers(fragment)

/** Hands the photo the camera took to [listener]. */
fun ImagePickerLauncher.setListener(listener: (File) -> Unit) {
    callback = listener
}

/** The camera request of [fragment] (ImagePickerLauncher.createRequest). */
fun ImagePickerLauncher.register(fragment: BaseToolbarFragment, enableCrop: Boolean) = createRequest(fragment, enableCrop)
