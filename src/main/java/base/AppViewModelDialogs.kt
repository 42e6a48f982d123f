package base

import app.ui.AppViewModel

/** A two-button alert: positive and negative texts with their callbacks. */
fun AppViewModel.showAlertDialog(
    message: String?,
    positive: String,
    negative: String,
    title: String? = null,
    onClickNegative: (() -> Unit)? = null,
    onClickPositive: (() -> Unit)? = null,
) = showTwoButtonDialog(
    title = title,
    message = message,
    confirm = positive,
    cancel = negative,
    onConfirm = onClickPositive,
    onCancel = onClickNegative,
)

/** A one-button message; onClickPositive runs on confirm. */
fun AppViewModel.showMessageDialog(
    message: String?,
    title: String? = null,
    positive: String? = null,
    onClickPositive: (() -> Unit)? = null,
) = showOneButtonDialog(title = title, message = message, confirm = positive, onConfirm = onClickPositive)
