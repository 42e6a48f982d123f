/*
 * Wraps a TicketContent for a reservation list, adding an optional checked state and a last-item
 * flag. Two display flags are computed on each read from the wrapped ticket. The click callback
 * receives the whole card, so a handler can toggle its checked LiveData.
 */
package jalvitro.mobile.ui.component.reservation

import binding.BindableItem

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

import jalvitro.mobile.domain.model.enums.TicketStatusEnums
import jalvitro.mobile.domain.model.ui.ticket.TicketContent

@Keep
data class ReservationTicketContentCard(
    val template: TicketContent,
    val onClick: (template: ReservationTicketContentCard) -> Unit,
    val isCheckable: Boolean = false,
    val checked: MutableLiveData<Boolean> = MutableLiveData(false),
    val isLastItem: Boolean,
) : BindableItem {

    override fun bindingVariableId(): Int =
        38

    override fun getModelId(): Long? =
        null

    override fun layoutId(): Int =
        2131558767

    override fun requireExecutePendingBindings(): Boolean =
        false

    /**
     * True only for two or more treatments, so a count of 1 or 0 gives false.
     */
    val isMultipleTreatments: Boolean
        get() = template.treatmentCount > 1

    /**
     * Hides the date only for USED tickets, while TicketContentCard hides it only for RESERVED
     * tickets.
     */
    val isShowDate: Boolean
        get() = template.ticketStatus != TicketStatusEnums.USED
}
