package permission

import androidx.activity.result.ActivityResultCallback
import app.imagepicker.ImagePickerLauncher

/**
 * The answer to the image picker's camera permission request (ImagePickerLauncher.createRequest,
 * kind 26): granted runs the request waiting in [ImagePickerLauncher.activeRequest]; refused runs
 * [onDenied] (the picker's "permission needed" dialog, ResultCallbacks kind 3).
 */
@Suppress("UNUSED_PARAMETER")
fun PermissionResultCallback(
    kind: Int,
    onDenied: () -> Unit,
    launcher: ImagePickerLauncher
): ActivityResultCallback<Boolean> = ActivityResultCallback { granted ->
    if (granted == true) launcher.activeRequest?.invoke() else onDenied()
}
