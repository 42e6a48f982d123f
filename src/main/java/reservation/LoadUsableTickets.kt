/*
 * Builds the ticket list for the reservation input screen. The reservation's own tickets come
 * first, all marked checked, followed by the hospital's usable tickets from ticketsAllUsable. With
 * no original tickets, an error is reported and no request is made.
 */
package reservation

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.ticket.Tickets
import jalvitro.mobile.domain.model.ui.ticket.TicketContent

suspend fun LoadUsableTickets(
    viewModel: ReservationInputViewModel,
    originTickets: List<TicketContent>,
    hospitalId: Long,
) {
    // Each copy gets its own MutableLiveData set to true, so the original tickets start selected.
    val originTicketCards = viewModel.buildTicketCards(originTickets)
        .map { it.copy(checked = MutableLiveData(true)) }
        .toMutableList()
    val flagIsEmpty = originTicketCards.isEmpty()
    viewModel.reportError(flagIsEmpty, ReservationErrorType.RESERVABLE_TICKET_NOT_FOUND, R.string.error_ticket_purchase, originTicketCards.map { it.template }.toString())
    if (!flagIsEmpty) {
        val response = viewModel.ticketsAllUsableUseCase.repository.ticketService.ticketsAllUsable(false, hospitalId)
        val body = try {
            if (response.code() == 200) {
                response.body()
            } else {
                Gson().fromJson(
                    response.errorBody()?.string(),
                    Tickets.TicketListRS::class.java,
                )
            }
        } catch (e: Exception) {
            null
        }
        // A failed parse or a missing payload adds nothing, so only the original cards are
        // submitted.
        originTicketCards.addAll(body?.payload?.let { viewModel.buildTicketCards(DataModelMapper.convert(it)) }.orEmpty())
        viewModel.ticketsAdapter.submitList(originTicketCards, null)
    }
}
