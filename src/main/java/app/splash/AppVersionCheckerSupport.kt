package app.splash

import app.dialog.ActionType as DialogKey
import app.resources.ResourceUtils
import app.ui.AppViewModel
import jalvitro.mobile.R

/**
 * The step between the version check and checkAndInitialize (AppVersionChecker).
 * No evidence beyond AppVersionChecker of anything to prepare; the startup goes on unchanged.
 */
fun AppStartupViewModel.prepareStartup() = Unit

/**
 * The compiled static form AppVersionChecker calls: (view model, key, image, title, sub title,
 * message, confirm text, on confirm, on cancel, default mask). A null key is the plain two-button
 * dialog; the cancel button reads dialog_button_cancel.
 */
@Suppress("UNUSED_PARAMETER")
fun AppViewModel.Companion.showTwoButtonDialog(
    viewModel: AppViewModel,
    key: DialogKey?,
    image: Any?,
    title: String?,
    subTitle: String?,
    message: String?,
    confirm: String,
    onConfirm: () -> Any?,
    onCancel: () -> Any?,
    mask: Int
) {
    val cancel = ResourceUtils.getString(viewModel.ctx, R.string.dialog_button_cancel)
    viewModel.showTwoButtonDialog(
        key ?: DialogKey.TWO_BUTTON,
        title,
        message,
        subTitle,
        confirm,
        cancel,
        { onConfirm() },
        { onCancel() }
    )
}
