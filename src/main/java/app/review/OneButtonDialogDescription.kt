package app.review

import app.ui.AppViewModel

/**
 * The one-button dialog under the names WriteableStatusHandler uses: [description] is the message
 * and [onClickConfirm] runs on confirm (it gets no argument worth reading, so null is passed).
 */
fun AppViewModel.showOneButtonDialog(description: String?, onClickConfirm: ((Any?) -> Unit)? = null) =
    showOneButtonDialog(message = description, onConfirm = onClickConfirm?.let { confirm -> { confirm(null) } })
