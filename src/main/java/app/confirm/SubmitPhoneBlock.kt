package app.confirm

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block (`suspend CoroutineScope.() -> Unit` in its JVM form, as CoroutineLauncher takes
 * it) that submits [phone] on [viewModel] (see [submitPhone]); launched by ClickActionDispatcher kind 3.
 */
class SubmitPhoneCoroutine(
    private val viewModel: PhoneVerifyViewModel,
    private val phone: String,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form the dispatcher builds; the continuation is unused. */
    constructor(viewModel: PhoneVerifyViewModel, phone: String, continuation: Continuation<*>?) : this(viewModel, phone)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.submitPhone(phone) }.startCoroutineUninterceptedOrReturn(completion)
}
