/*
 * While the fragment is at least CREATED, passes each navigator schedule event to
 * onReservationMakeEvent, restarting collection whenever CREATED is reached again.
 */
package reservation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment

/**
 * CREATED 상태 동안 반복 실행
 */
internal suspend fun ReservationMobileFragment.ReservationRepeatOnLifecycle() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        navigator.scheduleEventsReadOnly.collect { event -> onReservationMakeEvent(event) }
    }
}
