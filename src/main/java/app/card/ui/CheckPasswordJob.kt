package app.card.ui

import jalvitro.mobile.domain.model.PayloadQuestResult

/**
 * onFinally runs on both outcomes. On failure it gets null, before the error dialog is shown.
 */
internal suspend fun checkPassword(
    viewModel: PasswordViewModel,
    password: String,
    isBuy: Boolean,
    onFinally: (PayloadQuestResult?) -> Unit
) {
    with(viewModel) {
        requestCardSecretUseCase.requestCardSecret(
            secret = password,
            isOrdering = isBuy
        ).onSuccess {
            onFinally(it)
        }.onFailure {
            onFinally(null)
            showOneButtonDialog(message = it.message)
        }
    }
}
