package app.core

import app.imagepicker.ImagePickerLauncher

/** Creates the web screen's camera capture launcher; the caller sets its callback, then creates the request. */
object CameraCaptureFactory {
    fun create(): ImagePickerLauncher = ImagePickerLauncher()
}
