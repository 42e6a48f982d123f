/*
 * Models one hospital card in a ticket list as a data-bound item. It holds the hospital group
 * content, a nested list manager for its ticket cards and three click callbacks that each receive
 * the template. It derives show/hide flags for the card's buttons from the ticket total, the
 * reservation status and whether duplicate reservations are allowed.
 */
package jalvitro.mobile.ui.component.reservation

import binding.BindableItem
import androidx.annotation.Keep
import app.list.DiffListManager
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.ReservationStatusType
import jalvitro.mobile.domain.model.ui.ticket.TicketHospitalGroupContent

/**
 *  [TicketHospitalGroupContentCard]
 *
 *  병 의원 카드 뷰
 */
@Keep
data class TicketHospitalGroupContentCard(
    val ticketSelectId: Long,
    val template: TicketHospitalGroupContent,
    val ticketContentCards: DiffListManager,
    val onClickHospital: (template: TicketHospitalGroupContent) -> Unit,
    val onClickReservation: (template: TicketHospitalGroupContent) -> Unit,
    val onClickAllTicket: (template: TicketHospitalGroupContent) -> Unit,
    val reservationDuplicationAllow: Boolean
) : BindableItem {
    companion object {
        /**
         * Ticket count above which the show-all button appears: a total of 4 shows it, a total of
         * 3 does not.
         */
        const val TICKET_LIST_LIMIT = 3
    }

    override fun bindingVariableId(): Int {
        return 38
    }

    override fun layoutId(): Int {
        return R.layout.card_ticket_hospital_content
    }

    override fun getModelId(): Long? {
        // Returns null, so this item offers no stable model id.
        return null
    }

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    val isShowAllTicketButton: Boolean
        get() = this.template.totalTicketCount > TICKET_LIST_LIMIT

    /**
     * Shown only when duplicates are disallowed and the status is a progress status; with
     * duplicates allowed it stays hidden whatever the status.
     */
    val isShowProgressButton: Boolean
        get() = !(this.reservationDuplicationAllow) && ReservationStatusType.isProgressStatus(this.template.reservationStatus)

    val isShowReservationButton: Boolean
        get() = this.reservationDuplicationAllow || ReservationStatusType.canReservationStatus(this.template.reservationStatus)
}
