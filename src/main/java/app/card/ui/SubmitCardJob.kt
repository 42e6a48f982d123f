package app.card.ui

import app.coroutines.CoroutineLauncher

/*
 * The card-password submit steps the password screen calls (ClickHandler, SubmitPasswordJob), run
 * through their bodies CreditCardPasswordSubmitCoroutine and SubmitCardCoroutine.
 */

/**
 * Records the completion event, picks the title and submits the confirmed password
 * (CreditCardPasswordSubmitCoroutine reads it from confirmText, which holds [password]).
 */
internal suspend fun PasswordViewModel.requestCreateCardSecret(@Suppress("UNUSED_PARAMETER") password: String) {
    CoroutineLauncher.runInScope(CreditCardPasswordSubmitCoroutine(this, null))
}

/**
 * Works out the skip flag and checks [secret] with it; [onFinally] and [message] go to the confirm
 * callback (SubmitCardCoroutine).
 */
internal suspend fun submitCard(viewModel: PasswordViewModel, secret: String, onFinally: (() -> Unit)?, message: String) {
    CoroutineLauncher.runInScope(SubmitCardCoroutine(viewModel, secret, onFinally, message, null))
}
