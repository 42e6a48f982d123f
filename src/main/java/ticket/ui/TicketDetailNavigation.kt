package ticket.ui

import app.deeplink.AppNavigator
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.ui.ticket.TicketContent
import jalvitro.mobile.ui.component.reservation.TicketContentCard

// A tapped ticket opens its detail web page, as the ticket list's card click does elsewhere
// (app.explore.CallbackAdapter kind 22: webFrontUrl.ticketDetail(card.template.id)).

/** The ticket a card shows. */
internal val TicketContentCard.data: TicketContent get() = template

/** The number the ticket's detail page is addressed by: the ticket id. */
internal val TicketContent.orderNo: Long get() = id

/** Opens the detail web page of ticket [orderId]. */
internal fun WebviewUrlConfiguration.navigateToTicketDetailTerms(orderId: String) =
    AppNavigator.openWebPage(webFrontUrl.ticketDetail(orderId.toLong()))
