package factory

import app.imagepicker.ImagePickerLauncher
import app.ui.BaseToolbarFragment
import java.io.File
import picker.CameraInputDelegate

/** Creates the builder of a [CameraInputDelegate]: set the listeners, then build before the fragment starts. */
object CameraInputDelegateBuilders {
    fun create(): CameraInputDelegateBuilder = CameraInputDelegateBuilder()
}

class CameraInputDelegateBuilder {
    private val launcher = ImagePickerLauncher()

    fun setOnResultListener(listener: (File) -> Unit) {
        launcher.callback = listener
    }

    fun setOnCancelListener(listener: () -> Unit) {
        launcher.onCancel = listener
    }

    /** Registers the camera launchers through [ImagePickerLauncher.createRequest]. */
    fun build(fragment: BaseToolbarFragment, enableCrop: Boolean): CameraInputDelegate =
        CameraInputDelegate(launcher.createRequest(fragment, enableCrop))
}
