package app.confirm

import app.confirm.CountryCodeClick as ListItemEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Emits ListItemEvent; emit may suspend until collectors accept it.
 */
private suspend fun PhoneVerifyViewModel.clearEvents() {
    events.emit(ListItemEvent)
}

/**
 * Coroutine block (`suspend CoroutineScope.() -> Unit` in its JVM form, as CoroutineLauncher takes
 * it) that runs [clearEvents] on [viewModel]; launched by VerifyCodeFragmentBinding's country-code
 * click (source 1).
 */
class ClearEventEmitter(
    private val viewModel: PhoneVerifyViewModel,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form the binding builds; the continuation is unused. */
    constructor(viewModel: PhoneVerifyViewModel, continuation: Continuation<*>?) : this(viewModel)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.clearEvents() }.startCoroutineUninterceptedOrReturn(completion)
}
