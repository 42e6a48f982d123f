package app.core

import app.imagepicker.MediaPicker

/** Creates the web screen's gallery picker; the caller sets its listeners, then creates its launchers. */
object PickerBuilderFactory {
    fun create(): MediaPicker = MediaPicker()
}
