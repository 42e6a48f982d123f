package app.signup

import jalvitro.mobile.domain.model.network.validate.Validate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The ID check ValidatedInputBinding (the sign-up ID screen) launches on its submit click: asks the
 * server whether [request]'s ID can be used, then hands the answer (Validate.RS) to [onResult], or
 * the server's message to [onError] when the ID is refused or the call fails.
 */
class ValidateIdTask(
    private val viewModel: SignUpViewModel4,
    private val request: Validate.RQ,
    private val onError: (Any?) -> Unit,
    private val onResult: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** Started by CoroutineLauncher: the check runs as a child of that coroutine. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        scope.launch { validate() }
        return Unit
    }

    private suspend fun validate() {
        val response = try {
            viewModel.validateUseCase.validate(request)
        } catch (e: Exception) {
            onError(e.message ?: viewModel.resourceManager.getString(INVALID_ID_MESSAGE))
            return
        }
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onResult(body)
        } else {
            onError(response.message().ifEmpty { viewModel.resourceManager.getString(INVALID_ID_MESSAGE) })
        }
    }

    private companion object {
        /** The message the ID screen shows under an ID that can't be used. */
        const val INVALID_ID_MESSAGE = 2132017820
    }
}
