package jalvitro.mobile.ui.screen.ticket

import jalvitro.mobile.domain.model.ui.ticket.TicketContent
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.component.reservation.TicketContentCard

// What this package's TicketListViewModel builds under the forms it uses, mapped onto the tree's
// cards as the in-build ticket list (ticket.ui.TicketListViewModel) builds them.

/** A ticket card with the expiry-extension option shown, as ticket.ui.TicketListViewModel.toCards builds it. */
internal fun TicketContentCard(template: TicketContent, onClick: (TicketContentCard) -> Unit): TicketContentCard =
    TicketContentCard(template, true, onClick)

/** The empty-list card: [message] is its title text and [image] the card's height in pixels. */
internal fun EmptyContentCard(message: String, image: Int): EmptyContentCard =
    EmptyContentCard(title = message, height = image)
