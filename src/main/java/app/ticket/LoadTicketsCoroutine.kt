package app.ticket

import jalvitro.mobile.domain.model.enums.TicketStatusEnums
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.reservation.TicketContentCard
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ticket.ui.TicketListViewModel
import ticket.ui.fetchTickets

/**
 * The ticket list's first-page load as a block for CoroutineLauncher.launch (ActionLambda kind 7):
 * it runs [fetchTickets] for the hospital and status the screen was opened with, which replaces the
 * shown tickets, the paging cursor and the loading state.
 */
class LoadTicketsCoroutine(
    private val viewModel: TicketListViewModel,
    private val hospitalId: Long,
    private val status: TicketStatusEnums?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (fetchTickets(viewModel, hospitalId, status) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
            .invoke(scope, continuation)
}

/** The ticket screen's title bar (ActionLambda kind 7 sets the hospital name on it). */
val TicketListViewModel.titleBar: TitleBarModel
    get() = titleBarModel

/** The ticket cards shown now (ActionLambda kind 7 loads the first page only while it is empty). */
@Suppress("UNCHECKED_CAST")
val TicketListViewModel.tickets: StateFlow<List<TicketContentCard>>
    get() = MutableStateFlow(ticketAdapter.currentList() as List<TicketContentCard>)
