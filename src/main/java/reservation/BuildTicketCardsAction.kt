/*
 * Turns the given ticket contents into ticket cards, sets every card checked, and submits that one
 * list to both of the view model's ticket adapters.
 */
package reservation

import androidx.lifecycle.MutableLiveData
import jalvitro.mobile.domain.model.ui.ticket.TicketContent
import jalvitro.mobile.ui.component.reservation.ReservationTicketContentCard

internal class BuildTicketCardsAction(
    private val viewModel: ReservationDetailViewModel,
    private val ticketContents: List<TicketContent>,
) {
    suspend fun execute() {
        val contents = ticketContents
        // Only the card at lastIndex gets isLastItem: with three contents lastIndex is 2, so only
        // the third card; empty input submits empty lists.
        val ticketContents = contents.mapIndexed { i, value ->
            ReservationTicketContentCard(value, viewModel::onClickTicketContentCard, false, isLastItem = contents.lastIndex == i)
        }
        val copiedTicketContents = ticketContents.map {
            it.copy(checked = MutableLiveData(true))
        }
        val finalTicketContents = copiedTicketContents.toMutableList()

        viewModel.primaryTicketAdapter.submitList(finalTicketContents, null)
        viewModel.secondaryTicketAdapter.submitList(finalTicketContents, null)
    }
}
