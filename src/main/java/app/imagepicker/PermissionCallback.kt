package app.imagepicker

/**
 * A request waiting on a permission result, kept in [ImagePickerLauncher.activeRequest].
 * Kind 0 (HomeCallbackHandler): the camera permission; invoking it runs the action that was
 * waiting for the permission.
 */
class PermissionCallback(val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
