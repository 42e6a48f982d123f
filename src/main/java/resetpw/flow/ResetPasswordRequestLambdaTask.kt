package resetpw.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The reset-password submit click (FragmentLoginResetPwBindingImpl source 9) as a coroutine block: sends the
 * reset request of [viewModel] ([resetPasswordRequestLambda]), resuming [continuation] when done.
 */
class ResetPasswordRequestLambda(
    private val viewModel: FormViewModel,
    private val completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val request: suspend () -> Unit = { resetPasswordRequestLambda(viewModel) }
        return request.startCoroutineUninterceptedOrReturn(continuation)
    }
}
