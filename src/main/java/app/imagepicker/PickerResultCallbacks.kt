package app.imagepicker

import androidx.activity.result.ActivityResultCallback

/**
 * [handler] as the typed callback registerForActivityResult wants for MediaPicker's launchers
 * (the handler reads each result as Any?: a Uri? or a List<Uri> by its mode).
 */
fun <O> pickerResultCallback(handler: PickerResultHandler): ActivityResultCallback<O> =
    ActivityResultCallback { result -> handler.onActivityResult(result) }
