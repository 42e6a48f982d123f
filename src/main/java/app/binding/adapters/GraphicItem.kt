package app.binding.adapters

import android.view.View
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.ViewContainer

/**
 * A day cell of a calendar: [day] is the day bound to the cell, and [holder] (a date callback)
 * receives the cell's date on click. The click goes through [ClickDispatcher] kind 7, which forwards
 * days of the shown month only.
 */
class GraphicItem(view: View, val holder: Any) : ViewContainer(view) {
    lateinit var day: CalendarDay

    init {
        view.setOnClickListener(ClickDispatcher(this, 7))
    }
}

/** The day's position in the month (MonthDate, InDate, OutDate), under the name ClickDispatcher reads. */
val CalendarDay.type: DayPosition get() = position
