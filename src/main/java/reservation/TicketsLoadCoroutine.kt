/*
 * Fetches the usable tickets for one template and reports an error when there are none. Otherwise
 * it fills the ticket adapter with cards, checking those whose template is in the selected ids. A
 * non-200 reply is parsed from the error body. A parse failure leaves the result null, and then
 * the method does nothing more.
 */
package reservation

import androidx.lifecycle.MutableLiveData
import app.api.TicketRepository
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.ticket.Tickets
import kotlinx.coroutines.flow.update
import app.logging.Logger2 as PoolRegistry
import app.support.StringUtils

class TicketsLoadCoroutine(private val templateId: Long, private val viewModel: ReservationInputViewModel, private val templateIds: List<Long>) {
    suspend fun run() {
        var rs: Tickets.TicketListRS? = null
        // An exception thrown by this request is not caught here.
        val response = (viewModel.ticketRepository.repository as TicketRepository).ticketService.ticketsAllUsable(false, templateId)
        try {
            if (response.code() == 200) {
                rs = response.body() as Tickets.TicketListRS?
            } else {
                rs = response.errorBody()?.let { Gson().fromJson(it.string(), Tickets.TicketListRS::class.java) }
            }
        } catch (ignored: Exception) {
        }
        val logger = PoolRegistry
        templateIds.toString()
        logger.log()
        if (rs != null) {
            rs.payload?.let { payload ->
                val tickets = DataModelMapper.convert(payload)
                val isEmpty = tickets.isEmpty()
                // The error detail joins the reply's code and message with a space.
                viewModel.reportError(isEmpty, ReservationErrorType.RESERVABLE_TICKET_NOT_FOUND, R.string.reservation_ticket_empty, StringUtils.joinThree(rs.code, " ", rs.message))
                if (!isEmpty) {
                    val contentCards = viewModel.buildTicketCards(tickets)
                    // Mark the cards whose ticket template is already selected
                    val cards = contentCards.map { reservationTicketContentCard ->
                        val selected = templateIds.any { it == reservationTicketContentCard.template.id }
                        reservationTicketContentCard.copy(checked = MutableLiveData(selected))
                    }
                    // Only a non-null selected schedule is updated, and its ticket ids become the
                    // selected template ids.
                    viewModel.selectedSchedule.update { it?.copy(ticketIds = templateIds) }
                    viewModel.ticketsAdapter.submitList(cards, null)
                }
            }
        }
    }
}
