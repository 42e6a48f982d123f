/*
 * Collects the selected-date StateFlow only while the lifecycle is at least STARTED, and pushes
 * each date into the calendar through bindSelectedDate.
 */
package app.binding.adapters

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import jalvitro.mobile.custom.DaySelectCalendarView
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate

// 화면이 STARTED 상태일 때만 선택 날짜를 수집하여 캘린더에 반영
suspend fun CalendarCollectLambda(
    dateQueryStateFlow: StateFlow<LocalDate>,
    lifecycleOwner: LifecycleOwner,
    binding: DaySelectCalendarView
) {
    // Collection is cancelled below STARTED and restarted above it. A StateFlow hands each new
    // collection its current value, so the calendar catches up with any date set while the screen
    // was stopped.
    dateQueryStateFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect { newSelectedDate ->
            binding.bindSelectedDate(newSelectedDate)
        }
}
