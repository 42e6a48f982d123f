package app.ui.extension

import app.ui.AppViewModel

/**
 * A two-button dialog in the (message, positiveMessage, negativeMessage, onPositive) wording of
 * ShareFcmTokenJob: the positive button runs [onPositive], the negative one only closes it.
 */
fun AppViewModel.showTwoButtonDialog(
    message: String?,
    positiveMessage: String,
    negativeMessage: String,
    onPositive: () -> Any?,
) = showTwoButtonDialog(message = message, confirm = positiveMessage, cancel = negativeMessage, onConfirm = { onPositive(); Unit })
