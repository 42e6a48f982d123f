/*
 * Builds a coroutine block that loads the next page of tickets for path and appends it to the view
 * model's ticket adapter. A 200 response uses the body. Any other code parses the error body with
 * Gson as the same list type. A read or parse failure yields null, and then neither the adapter
 * nor pageable changes.
 */
package ticket.ui

import app.api.TicketRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.ticket.Tickets
import kotlinx.coroutines.CoroutineScope

fun fetchNextTickets(
    ticketListViewModel: TicketListViewModel,
    path: String,
): suspend CoroutineScope.() -> Unit = {
    val repository = ticketListViewModel.ticketsNextUseCase.repository as TicketRepository
    val response = repository.api.ticketsNext(path)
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
        null
    }
    val payload = result?.payload
    if (payload != null) {
        val cards = ticketListViewModel.toCards(DataModelMapper.convert(payload))
        val adapter = ticketListViewModel.ticketAdapter
        // The new cards are concatenated after the current list, so earlier pages stay in place
        // and pageable then points at the newest page.
        adapter.submitList(adapter.currentList() + cards, null)
        ticketListViewModel.pageable = payload.pageable
    }
}
