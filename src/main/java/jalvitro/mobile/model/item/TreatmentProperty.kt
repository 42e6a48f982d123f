/*
 * Lists treatment attributes, each with an icon resource and a sort position, and maps stored
 * codes back to them. Only the first three are in the display list.
 */
package jalvitro.mobile.model.item

import androidx.annotation.DrawableRes
import jalvitro.mobile.R

enum class TreatmentProperty(
    @DrawableRes val resId: Int,
    val order: Int
) {
    REQUIRE_TIME(R.drawable.ic_history, 1),
    ANESTHESIA(R.drawable.ic_anesthesia, 2),
    DOWNTIME(R.drawable.ic_timer, 3),
    EFFECT_APPEARS_TIME(R.drawable.ic_sparkle, 4),
    SUGGESTION_TIMES(R.drawable.ic_timer, 5),
    UNKNOWN(0, 6);

    companion object {
        val displayTreatmentProperties: List<TreatmentProperty> = listOf(
            REQUIRE_TIME,
            ANESTHESIA,
            DOWNTIME
        )

        /**
         * Compares the code to enum names exactly and case-sensitively: "ANESTHESIA" gives
         * ANESTHESIA, but "anesthesia" or any unmatched code gives UNKNOWN.
         */
        fun findByCode(code: String): TreatmentProperty {
            return TreatmentProperty.entries.firstOrNull { it.name == code } ?: UNKNOWN
        }
    }
}
