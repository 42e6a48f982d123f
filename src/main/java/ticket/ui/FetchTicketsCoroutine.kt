/*
 * Builds a coroutine block that loads the first ticket list for a member, optionally filtered by
 * one status. The response is read as for the next page. On a payload, however, the adapter's list
 * is replaced, pageable is reset to the new page, and loadingState is derived from the new cards,
 * so observers can switch between the ticket list and the empty card.
 */
package ticket.ui

import app.api.TicketRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.TicketStatusEnums
import jalvitro.mobile.domain.model.network.ticket.Tickets
import kotlinx.coroutines.CoroutineScope

fun fetchTickets(
    ticketListViewModel: TicketListViewModel,
    memberNo: Long,
    ticketStatusEnums: TicketStatusEnums?,
): suspend CoroutineScope.() -> Unit = {
    val repository = ticketListViewModel.ticketsUseCase.repository as TicketRepository
    // A null status leaves the query out (no status filter) rather than sending the text "null".
    val statuses = ticketStatusEnums?.let { listOf(it).joinToString(",") }
    val response = repository.api.tickets(memberNo, statuses)
    // Error bodies are parsed as the same response type
    val result: Tickets.TicketListRS? = try {
        if (response.code() == 200) {
            response.body()
        } else {
            response.errorBody()?.string()?.let {
                Gson().fromJson(it, Tickets.TicketListRS::class.java)
            }
        }
    } catch (e: Exception) {
        // Any exception while reading or parsing, including a malformed error body, leaves result
        // null, so nothing below runs and loadingState keeps its previous value.
        null
    }
    val payload = result?.payload
    if (payload != null) {
        val cards = ticketListViewModel.toCards(DataModelMapper.convert(payload))
        ticketListViewModel.ticketAdapter.submitList(cards, null)
        ticketListViewModel.pageable = payload.pageable
        ticketListViewModel.loadingState.value = ListLoadingType.getListState(cards)
    }
}
