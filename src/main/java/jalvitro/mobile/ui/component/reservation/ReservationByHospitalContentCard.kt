/*
 * Wraps one reservation as a bindable card and derives its icon, background, time and extra-ticket
 * label from the template. Equality and hash depend only on the template, so cards that differ
 * only in their callbacks compare equal.
 */
package jalvitro.mobile.ui.component.reservation

import app.util.DateTimes
import binding.BindableItem
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.melvotra.sdk.BR
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.ReservationStatusType
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import java.time.OffsetDateTime

@Keep
data class ReservationByHospitalContentCard(
    val template: ReservationContent,
    val onClick: (ReservationContent) -> Unit,
    val onClickWriteReviewButton: (ReservationContent) -> Unit
) : BindableItem {

    override fun layoutId() = R.layout.item_reservation_by_hospital_content_card

    override fun getModelId(): Long? = null

    override fun bindingVariableId() = BR.item

    override fun requireExecutePendingBindings() = false

    // Cards are identified by their template only; click handlers are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass or another card type is never equal to
        // this card.
        if (javaClass != other?.javaClass) return false

        other as ReservationByHospitalContentCard

        return template == other.template
    }

    /**
     * Hashes only the template so that the hash stays consistent with equals.
     */
    override fun hashCode(): Int {
        return template.hashCode()
    }

    @DrawableRes
    fun getReservationIcon(): Int {
        // Any status without its own branch falls back to the plain calendar icon.
        return when (template.status) {
            ReservationStatusType.CANCEL -> R.drawable.icons_calendar_off_light
            ReservationStatusType.CANCEL_BY_HOSPITAL -> R.drawable.icon_calendar_error_light
            ReservationStatusType.CONFIRM -> R.drawable.icons_calendar_check_red_light
            ReservationStatusType.VISIT_EXPECTED_TODAY -> R.drawable.icons_fill_star_yellow_large
            ReservationStatusType.WAIT_CONFIRM -> R.drawable.icons_calendar_question_light_error
            ReservationStatusType.WAIT_VISIT_COMPLETE -> R.drawable.icon_calendar_chat_light_error
            else -> R.drawable.icons_calendar_light
        }
    }

    @DrawableRes
    fun getReservationStatusColor(): Int {
        // In-progress statuses get one background and cancelled ones get the other, as decided by
        // isReservationProgress.
        return when (isReservationProgress()) {
            true -> R.drawable.item_reservation_content_condition_complete_background
            false -> R.drawable.item_reservation_content_card_status_type_background
        }
    }

    fun reservationTimeString(): OffsetDateTime? {
        // Null when the reservation has no time; otherwise the result of
        // DateTimes.parseOffsetDateTime.
        return template.at?.let { DateTimes.parseOffsetDateTime(it) }
    }

    fun isReservationProgress(): Boolean {
        // Only the two cancel statuses count as not in progress.
        return template.status != ReservationStatusType.CANCEL && template.status != ReservationStatusType.CANCEL_BY_HOSPITAL
    }

    fun getTicketCountResource(): FormatResources? {
        val ticketCount = template.ticketIds?.size ?: 0
        // Zero, one or missing ticket ids give no label. For example, three ids format the string
        // with "2", which counts the tickets beyond the first.
        if (ticketCount <= 1) return null

        return FormatResources(R.string.item_reservation_content_card_ticket_count_format, "${ticketCount - 1}")
    }
}
