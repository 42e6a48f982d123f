/*
 * Handles a click by scrolling the bound calendar one month back when type is 0, or one month
 * forward for any other type, counting from the first visible month.
 */
package app.input

import android.view.View
import app.ui.binding.CalendarBinding
import jalvitro.mobile.custom.DaySelectCalendarView

/**
 * Visible Date, DaySelectCalendar Navigation Event Listener
 */
class CalendarNavListener(private val calendarView: DaySelectCalendarView,
                    private val binding: CalendarBinding,
                    private val type:Int
): View.OnClickListener {
  override fun onClick(v: View?) {
    when(type) {
      0 -> {
        // With no visible month, the click does nothing.
        binding.calendar.findFirstVisibleMonth()?.run {
          binding.calendar.smoothScrollToMonth(yearMonth.minusMonths(1L))
        }
      }
      else -> {
        binding.calendar.findFirstVisibleMonth()?.run {
          binding.calendar.smoothScrollToMonth(yearMonth.plusMonths(1L))
        }
      }
    }
  }
}
