package app.mypage

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The withdraw check's tickets button job (MyWithdrawBinding.handleClick launches it in the view
 * model's scope): asks the screen to show the user's usable tickets before withdrawing.
 */
class CheckTicketsBeforeWithdrawJob(private val viewModel: TicketListViewModel) : suspend (CoroutineScope) -> Unit {
    /** The binding's form: view model and a (null) completion. */
    constructor(viewModel: TicketListViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(WithdrawCheckEvent.TICKETS)
    }
}
