package app.binding.adapters

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import jalvitro.mobile.custom.DaySelectCalendarView
import kotlinx.coroutines.flow.SharedFlow

// 화면이 STARTED 상태일 때만 날짜 초기화 이벤트를 수집하여 캘린더의 선택을 지움
// (no evidence beyond ReservationCalendarBinding, which hands the card's clearDate events here)
suspend fun CalendarCollectLambda(
    clearDateEvents: SharedFlow<Boolean>?,
    lifecycleOwner: LifecycleOwner,
    binding: DaySelectCalendarView
) {
    clearDateEvents ?: return
    clearDateEvents.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect { clear ->
            val selected = binding.selectedDate
            if (clear && selected != null) {
                binding.selectedDate = null
                binding.binding.calendar.notifyDateChanged(selected)
            }
        }
}
