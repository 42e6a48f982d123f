package app.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The refresh job SwipeRecyclerBinding launches through CoroutineLauncher.launch when the list is
 * pulled: loads the recommended events again into [EventScrapViewModel.scrapState] through
 * [EventListLoader]. [completion] is unused (callers pass null).
 */
class EventScrapLoader(
    private val viewModel: EventScrapViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val load: suspend () -> Unit = { EventListLoader(viewModel).load() }
        return load.startCoroutineUninterceptedOrReturn(continuation)
    }
}
