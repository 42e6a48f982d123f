package jalvitro.mobile.custom

import android.view.View
import android.widget.TextView
import app.ui.binding.CalendarBinding
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import java.time.format.DateTimeFormatter

/** The month shown after a scroll is written into the calendar's title (year.month). */
internal fun DaySelectCalendarView.onMonthScroll(month: CalendarMonth, binding: CalendarBinding) {
    binding.titleView.text = month.yearMonth.format(DateTimeFormatter.ofPattern("yyyy.MM"))
}

/** One day cell of the calendar; its view is the day layout's TextView. */
internal class DayCellContainer(view: View) : ViewContainer(view) {
    lateinit var day: CalendarDay
    val textView: TextView = view as TextView
}

/**
 * Day cells show the day of month for days of the shown month only; a day is enabled when
 * [DaySelectCalendarView.isDateSelectable] allows it, and selecting one stores it in selectedDate,
 * redraws the old and new cells and calls onSelectDate.
 */
internal fun DaySelectCalendarView.dayBinder(): MonthDayBinder<DayCellContainer> =
    object : MonthDayBinder<DayCellContainer> {
        override fun create(view: View): DayCellContainer = DayCellContainer(view).also { container ->
            container.view.setOnClickListener {
                val date = container.day.date
                if (container.day.position == DayPosition.MonthDate && isDateSelectable(date)) {
                    val previous = selectedDate
                    selectedDate = date
                    previous?.let { binding.calendar.notifyDateChanged(it) }
                    binding.calendar.notifyDateChanged(date)
                    onSelectDate?.invoke(date)
                }
            }
        }

        override fun bind(container: DayCellContainer, data: CalendarDay) {
            container.day = data
            val inMonth = data.position == DayPosition.MonthDate
            container.textView.visibility = if (inMonth) View.VISIBLE else View.INVISIBLE
            container.textView.text = data.date.dayOfMonth.toString()
            container.textView.isEnabled = inMonth && isDateSelectable(data.date)
            container.textView.isSelected = data.date == selectedDate
        }
    }
