/*
 * Runs HomeResumedCollector while the fragment's lifecycle is at least CREATED, cancelling it
 * below that state and restarting it each time the state is reached again.
 */
package reservation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.reservation.ReservationListByHospitalFragment

class FragmentStartedCollector(private val fragment: ReservationListByHospitalFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            HomeResumedCollector(fragment).run()
        }
    }
}
