package app.mypage

/**
 * The language-change confirmation (LanguageSelectListener): a two-button dialog whose positive
 * button runs [onPositiveClick].
 */
fun AboutViewModel.showDialog(
    message: String,
    positiveTextRes: String,
    negativeTextRes: String,
    onPositiveClick: () -> Unit,
) = showTwoButtonDialog(message = message, confirm = positiveTextRes, cancel = negativeTextRes, onConfirm = onPositiveClick)

/** A short message (LanguageSelectListener, when the current language is picked again). */
fun AboutViewModel.showMessage(messageRes: String) = showSnackbarMessage(messageRes)
