package consultation

import app.consultation.viewmodel.ConsultationListViewModel
import app.consultation.viewmodel.refreshIfNeeded
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The consultation list's pull to refresh (SwipeListBinding) as a coroutine block: a forced
 * reload ([refreshIfNeeded]), resuming [continuation] when done.
 */
class ConsultationRefreshJob(
    private val viewModel: ConsultationListViewModel,
    private val completion: Continuation<Unit>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val reload: suspend () -> Unit = { refreshIfNeeded(viewModel, true) }
        return reload.startCoroutineUninterceptedOrReturn(continuation)
    }
}
