package app.layout

import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendar.view.CalendarView

/**
 * `CalendarView` 가 사용하는 `RecyclerView` 의 스크롤 리스너
 */
internal class CalendarScrollListener(
    private val calendarView: CalendarView,
) : RecyclerView.OnScrollListener() {

    /**
     * Only the idle state triggers the call, so nothing runs while the list is still being dragged
     * or settling.
     */
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 스크롤이 멈추면 CalendarView 쪽 처리를 호출한다
            CalendarView.c(calendarView).e()
        }
    }

    /**
     * Per-frame scroll offsets are not used.
     */
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
    }
}
