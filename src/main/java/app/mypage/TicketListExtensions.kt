package app.mypage

import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.selsadex.RefundInfo
import jalvitro.mobile.domain.model.ui.ticket.TicketContent
import jalvitro.mobile.ui.component.reservation.TicketContentCard

/** The ticket a card shows, as the ticket list names it. */
internal val TicketContentCard.ticketContent: TicketContent get() = template

/** The id the ticket detail page is opened by (the front site's /tickets/{id}). */
internal val TicketContent.reservationId: Long get() = id

/** The front site's detail page of a ticket. */
internal fun WebviewUrlConfiguration.ticketDetail(id: Long): String = webFrontUrl.ticketDetail(id)

/** The refund info a successful RefundInfoUseCase call returns (typed there as BaseModel). */
internal val BaseModel.payload: RefundInfo.RS.SelsaDexRefundInfo get() = (this as RefundInfo.RS).payload
