package jalvitro.mobile.ui.screen.my

import app.usecase.GetAllUsableTicketsUseCase
import jalvitro.mobile.domain.model.ui.ticket.TicketContent
import jalvitro.mobile.ui.component.reservation.TicketContentCard

// What UsableBenefitCollectionViewModel calls under the names it uses, mapped onto the tree's
// classes (the in-build screen's app.mypage.TicketListViewModel does the same through them).

/** The usable tickets (GetAllUsableTicketsUseCase.getAllUsableTickets), called as the use case itself. */
internal suspend operator fun GetAllUsableTicketsUseCase.invoke(isTransferable: Boolean?, ticketProductId: Long?) =
    getAllUsableTickets(isTransferable, ticketProductId)

/**
 * A ticket card without the expiry-extension option, as app.mypage.TicketListViewModel builds its
 * usable-ticket cards (isShowExpireExtendable false).
 */
internal fun TicketContentCard(template: TicketContent, onClick: (TicketContentCard) -> Unit): TicketContentCard =
    TicketContentCard(template, false, onClick)
