/*
 * Weekday enum for calendars. Each day carries a color resource and, through its constant body,
 * the LocalizableEnum string resource for its label. The companion returns either a Sunday-first
 * or a Monday-first ordering.
 */
package jalvitro.mobile.domain.model.enums

import androidx.annotation.ColorRes
import jalvitro.mobile.R

/**
 * SUN and SAT have their own color resources; the other five days share slLabelNormal.
 */
enum class CalendarWeelDays(@ColorRes val colorRes: Int) : LocalizableEnum {
    SUN(R.color.slRed) {
        override val stringResId: Int = R.string.common_calendar_weekday_sun
    },
    MON(R.color.slLabelNormal) {
        override val stringResId: Int = R.string.common_calendar_weekday_mon
    },
    TUE(R.color.slLabelNormal) {
        override val stringResId: Int = R.string.common_calendar_weekday_tue
    },
    WED(R.color.slLabelNormal) {
        override val stringResId: Int = R.string.common_calendar_weekday_wed
    },
    THU(R.color.slLabelNormal) {
        override val stringResId: Int = R.string.common_calendar_weekday_thu
    },
    FRI(R.color.slLabelNormal) {
        override val stringResId: Int = R.string.common_calendar_weekday_fri
    },
    SAT(R.color.slBlue) {
        override val stringResId: Int = R.string.common_calendar_weekday_sat
    };

    companion object {
        fun makeWeekdays(): List<CalendarWeelDays> {
            return listOf(SUN, MON, TUE, WED, THU, FRI, SAT)
        }

        /**
         * The same seven days rotated by one place: MON is at index 0 and SUN moves to index 6.
         */
        fun makeWeekdaysStartMonday(): List<CalendarWeelDays> {
            return listOf(MON, TUE, WED, THU, FRI, SAT, SUN)
        }
    }
}
