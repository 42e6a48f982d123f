package reservation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.reservation.ReservationListByHospitalFragment

/**
 * Runs [HospitalListStateCollector] while the fragment's view lifecycle is at least STARTED.
 *
 * @param fragment Fragment whose view lifecycle scopes the collection.
 */
suspend fun HospitalListCollector(fragment: ReservationListByHospitalFragment) {
    fragment.run {
        viewLifecycleOwner.run {
            // repeatOnLifecycle restarts the collector each time STARTED is reached and cancels it
            // below that state. It returns only once the view lifecycle is destroyed.
            repeatOnLifecycle(Lifecycle.State.STARTED, HospitalListStateCollector(fragment, null))
        }
    }
}
