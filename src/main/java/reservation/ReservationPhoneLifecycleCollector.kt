package reservation

import androidx.lifecycle.Lifecycle.State as y_2
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.reservation.ReservationPhoneFragment
import kotlinx.coroutines.CoroutineScope as G_2

class ReservationPhoneLifecycleCollector(
    private val fragment: ReservationPhoneFragment
) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        // The scope argument is unused, and the work goes to repeatOnLifecycle with the fragment at CREATED.
        fragment.repeatOnLifecycle(y_2.CREATED, PhoneLoadContinuation(fragment, null) as suspend G_2.() -> Unit)
    }
}
