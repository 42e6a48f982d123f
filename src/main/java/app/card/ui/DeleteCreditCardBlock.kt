package app.card.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch-block form of [deleteCreditCard] (ActionLambda kind 6): deletes the card of
 * [viewModel]. The continuation slot of the decompiled lambda is unused.
 */
fun DeleteCreditCardContinuation(
    viewModel: PasswordSetupViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { viewModel.deleteCreditCard() }
