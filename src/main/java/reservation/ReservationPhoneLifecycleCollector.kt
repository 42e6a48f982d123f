package reservation

import androidx.lifecycle.p0_2
import androidx.lifecycle.y_2
import jalvitro.mobile.ui.screen.reservation.ReservationPhoneFragment
import kotlinx.coroutines.CoroutineScope as G_2

class ReservationPhoneLifecycleCollector(
    private val fragment: ReservationPhoneFragment
) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        // The scope argument is unused, and the work goes to p0_2.k with the fragment at CREATED.
        p0_2.k(fragment, y_2.CREATED, PhoneLoadContinuation(fragment, null))
    }
}
