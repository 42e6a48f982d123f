/*
 * Wraps a TicketContent for a ticket list with the same constant binding overrides as the
 * reservation cards, and passes the card itself to the click callback. Its display flags are
 * computed from template each time they are read, so no value is cached.
 */
package jalvitro.mobile.ui.component.reservation

import binding.BindableItem

import androidx.annotation.Keep

import jalvitro.mobile.domain.model.enums.TicketStatusEnums
import jalvitro.mobile.domain.model.ui.ticket.TicketContent

@Keep
data class TicketContentCard(
    val template: TicketContent,
    private val isShowExpireExtendable: Boolean,
    val onClick: (template: TicketContentCard) -> Unit
) : BindableItem {

    override fun bindingVariableId(): Int =
        38

    override fun getModelId(): Long? =
        null

    override fun layoutId(): Int =
        2131558781

    override fun requireExecutePendingBindings(): Boolean =
        false

    val isMultipleTreatments: Boolean
        get() = template.treatmentCount > 1

    /**
     * Hides the date only for RESERVED tickets; every other status shows it.
     */
    val isShowDate: Boolean
        get() = template.ticketStatus != TicketStatusEnums.RESERVED

    // Shown only when requested and the ticket itself allows extending.
    fun isShowExpireExtendable(): Boolean =
        isShowExpireExtendable && template.expireExtendable
}
