/*
 * Collects the fragment navigator's events flow, cast to ReservationTicketViewModel, into a
 * DispatchCollector bound to the fragment; the call suspends until the flow completes or the
 * coroutine is cancelled.
 */
package reservation

import app.provider.DispatchCollector
import jalvitro.mobile.ui.screen.reservation.ReservationPhoneFragment
import kotlinx.coroutines.CoroutineScope as G_2

class ReservationPhoneSyncCollector(
    private val fragment: ReservationPhoneFragment
) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        val flow = (fragment.navigator as ReservationTicketViewModel).events
        flow.collect(
            DispatchCollector(
                fragment,
                24
            )
        )
    }
}
