package app.ui.actions

import app.ui.AppViewModel

/**
 * The back-press confirmation dialog (BackPressHandler): a two-button dialog whose positive button
 * runs [posCallback]; the negative button only closes it.
 */
fun AppViewModel.notifyTwoBtn(
    message: String,
    posStringId: String,
    negStringId: String,
    posCallback: () -> Unit,
) {
    showTwoButtonDialog(message = message, confirm = posStringId, cancel = negStringId, onConfirm = posCallback)
}
