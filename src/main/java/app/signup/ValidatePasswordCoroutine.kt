package app.signup

import jalvitro.mobile.domain.model.network.validate.Validate
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine AccountFormBinding launches when the password step's button is clicked: sends the
 * password check [request] and hands the result to [onError] (a message) or [onSuccess] (the
 * response), as [SubmitRequestLambda] does. [completion] is the launching continuation slot the
 * binding passes as null.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ValidatePasswordCoroutine(
    viewModel: SignUpViewModel,
    request: Validate.RQ,
    onError: ValidateResultHandler,
    onSuccess: ValidateResultHandler,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    SubmitRequestLambda(viewModel, request, onError, onSuccess)()
}
