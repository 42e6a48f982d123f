package app.ui.binding

import app.calendar2.CalendarSelectEvent
import app.calendar2.CalendarViewModel
import java.time.LocalDate

/**
 * The day picked in bottom_dialog_calendar's calendar: posted on dayEvents, as the calendar click
 * action (ClickActionDispatcher kind 26) does. A null day posts nothing.
 */
fun CalendarViewModel.onSelectDate(date: LocalDate?) {
    if (date != null) {
        dayEvents.value = CalendarSelectEvent(date)
    }
}
