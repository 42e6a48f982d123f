package app.binding.adapters

import jalvitro.mobile.custom.DaySelectCalendarView
import java.time.LocalDate

/**
 * The calendar's selected-date adapter as bindings call it (ReservationCalendarBinding): shows the
 * month of the date and keeps it as the selection; a null date keeps the current one.
 */
object CalendarBindingAdapters {
    @JvmStatic
    fun setSelectedDate(view: DaySelectCalendarView, date: LocalDate?) = view.bindSelectedDate(date)
}
