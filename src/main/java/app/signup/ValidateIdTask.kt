package app.signup

import jalvitro.mobile.domain.model.network.validate.Validate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The ID check ValidatedInputBinding (the sign-up ID screen) launches on its submit click: the
 * request goes through [signUpRequest], which hands the accepted answer to [onResult] (the step goes
 * on) or the server's message to [onError] (a one-button dialog), both [ClickHandler]s.
 */
class ValidateIdTask(
    private val viewModel: SignUpIdViewModel,
    private val request: Validate.RQ,
    private val onError: ClickHandler,
    private val onResult: ClickHandler,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** Started by CoroutineLauncher: the check runs as a child of that coroutine. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        scope.launch { signUpRequest(viewModel, request, onError, onResult) }
        return Unit
    }
}
