package jalvitro.mobile.domain.model.enums

import jalvitro.mobile.R

/**
 * Status of a ticket: not used yet, used, or booked for a reservation.
 */
enum class TicketStatusEnums : LocalizableEnum {
    UNUSED {
        override val stringResId: Int = R.string.ticket_status_unused
    },
    USED {
        override val stringResId: Int = R.string.ticket_status_used
    },
    RESERVED {
        override val stringResId: Int = R.string.ticket_status_reserved
    };

    companion object {
        fun makeTicketStatuses(): List<TicketStatusEnums> = entries.toList()

        /**
         * The statuses shown as tabs, in tab order.
         */
        fun makeTicketTabStatuses(): List<TicketStatusEnums> = listOf(UNUSED, USED)

        /**
         * The tab status at index.
         */
        fun getTabIndexStatus(index: Int): TicketStatusEnums = makeTicketTabStatuses()[index]
    }
}
