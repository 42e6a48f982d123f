/*
 * Carries a review type label, which can be looked up from a numeric id through the nested Type
 * enum.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

@Keep
data class ConsultationProperty constructor(
    val reviewType: String,
) : AttributionProperty {
    companion object {
        /**
         * An unmatched id, such as 5, returns the TICKET label, so the result is never null.
         */
        fun findProperty(id: Long) =
            Type.entries.find { it.id == id }?.value
                ?: Type.TICKET.value
    }

    enum class Type(
        val id: Long,
        val value: String,
    ) {
        TICKET(1000, "티켓사용후기"),
        RECEIPT(2000, "영수증후기"),
    }
}
