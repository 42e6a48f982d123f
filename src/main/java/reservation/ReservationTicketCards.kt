package reservation

import androidx.lifecycle.MutableLiveData
import jalvitro.mobile.domain.model.ui.ticket.TicketContent
import jalvitro.mobile.ui.component.reservation.ReservationTicketContentCard

/**
 * The ticket cards of a loaded reservation (LoadReservationDetail), as BuildTicketCardsAction
 * builds them: one card per ticket, all selected, the last one marked; both ticket lists get the
 * same list. A card tap does nothing here (UiEventHandler kind 0, the detail's ticket click, only
 * takes the card).
 */
internal suspend fun ReservationDetailViewModel.buildTicketCards(tickets: List<TicketContent>) {
    val cards = tickets.mapIndexed { i, ticket ->
        ReservationTicketContentCard(
            template = ticket,
            onClick = { },
            isCheckable = false,
            checked = MutableLiveData(true),
            isLastItem = i == tickets.lastIndex,
        )
    }
    primaryTicketAdapter.submitList(cards, null)
    secondaryTicketAdapter.submitList(cards, null)
}
