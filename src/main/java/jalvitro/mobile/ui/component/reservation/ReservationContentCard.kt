/*
 * Wraps one reservation as a bindable list card and derives its icon, time, extra-ticket label,
 * button visibility and guide message from the template. Each of the three callbacks receives the
 * template rather than the card. Equality and hash use only the template, so cards that differ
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
data class ReservationContentCard(
    val template: ReservationContent,
    val onClick: (ReservationContent) -> Unit,
    val onClickHospital: (ReservationContent) -> Unit,
    val onClickButton: (ReservationContent) -> Unit
) : BindableItem {

    override fun layoutId() = R.layout.card_reservation_content

    override fun getModelId(): Long? = null

    override fun bindingVariableId() = BR.item

    override fun requireExecutePendingBindings() = false

    // Cards are identified by their template only; click handlers are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so another card type holding the same template never
        // compares equal.
        if (javaClass != other?.javaClass) return false

        other as ReservationContentCard

        return template == other.template
    }

    /**
     * Hashes the template alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return template.hashCode()
    }

    @DrawableRes
    fun getReservationIcon(): Int {
        // Statuses without their own branch fall back to the plain calendar icon.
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

    fun reservationTimeString(): OffsetDateTime? {
        // Null when at is null; otherwise whatever DateTimes.parseOffsetDateTime returns for that
        // string.
        return template.at?.let { DateTimes.parseOffsetDateTime(it) }
    }

    fun getTicketCountResource(): FormatResources? {
        val ticketCount = template.ticketIds?.size ?: 0
        // There is no label for zero, one or missing ticket ids. Five ids, for example, give the
        // format argument "4".
        if (ticketCount <= 1) return null

        return FormatResources(R.string.item_reservation_content_card_ticket_count_format, "${ticketCount - 1}")
    }

    fun isShowWaitVisitCompletedButton(): Boolean {
        return template.status == ReservationStatusType.WAIT_VISIT_COMPLETE
    }

    fun isShowChangeReservationButton(): Boolean {
        // WAIT_CONFIRM shows the change button as well, unlike isReservationConfirmed, which
        // accepts only CONFIRM and VISIT_EXPECTED_TODAY.
        return template.status == ReservationStatusType.WAIT_CONFIRM ||
                template.status == ReservationStatusType.CONFIRM ||
                template.status == ReservationStatusType.VISIT_EXPECTED_TODAY
    }

    fun additionalGuideMessage(): FormatResources? {
        if (template.status !=  ReservationStatusType.WAIT_CONFIRM) return null
        // A missing todayReservation flag gives no message instead of being read as false.
        template.todayReservation ?: return null

        // True selects the today guide message, and false selects the stay-overnight message.
        val res =
            if (template.todayReservation == true) R.string.activity_reservation_today_guide_message else R.string.activity_reservation_stay_overnight_message

        return FormatResources(res)
    }

    fun isReservationConfirmed(): Boolean {
        return listOf(
            ReservationStatusType.VISIT_EXPECTED_TODAY,
            ReservationStatusType.CONFIRM
        ).contains(template.status)
    }
}

// The reservation setting's todayReservation flag is carried on the content as monopolyYn.
private val ReservationContent.todayReservation: Boolean? get() = monopolyYn
