/*
 * Carries reservation status, requirement and ticket or reservation ids as an attribution
 * property.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep
import jalvitro.mobile.domain.model.enums.ReservationStatusType

/**
 * ticketId and ticketIds are independent nullable fields, so a caller may set either or both.
 */
@Keep
data class CommonReservationProperty(
    val reservationStatus: ReservationStatusType? = null,
    val reservationRequirement: String? = null,
    val ticketId: Long? = null,
    val ticketIds: List<Long>? = null,
    val reservationId: Long? = null,
) : AttributionProperty
