/*
 * Passes the fragment to the navigator's phoneStartContinuation every time the fragment reaches
 * STARTED.
 */
package reservation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment

internal suspend fun ReservationMobileFragment.reservationStartedLifecycleJob() {
    //---------------------------------------------------------------------------------------------
    // Started 상태에서 반복
    //---------------------------------------------------------------------------------------------
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Runs again after each stop and start; the block is cancelled whenever the lifecycle
        // drops below STARTED.
        navigator.phoneStartContinuation(this@reservationStartedLifecycleJob)
    }
}
