/*
 * Sends a card secret check through requestCardSecretUseCase, passing isBuy as isOrdering, and
 * reports the outcome to one callback. On success the callback gets the returned
 * PayloadQuestResult; on failure it gets null and a one-button dialog shows the failure message.
 */
package app.card.ui

import jalvitro.mobile.domain.model.PayloadQuestResult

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
            // The callback runs before the dialog appears, so a caller such as submitPassword's
            // VERIFY_WEB branch can hide its loading indicator on null while the message is still
            // shown.
            onFinally(null)
            showOneButtonDialog(message = it.message)
        }
    }
}

/**
 * The suspend block SubmitCardCoroutine launches: checks [password] with the skip flag as the
 * ordering flag and hands the outcome to [onFinally] ([checkPassword]).
 */
class CheckPasswordJob(
    private val viewModel: PasswordViewModel,
    private val password: String,
    private val skip: Boolean,
    private val onFinally: (PayloadQuestResult?) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        checkPassword(viewModel = viewModel, password = password, isBuy = skip, onFinally = onFinally)
    }
}
