/*
 * Runs the reservation detail loader each time the fragment reaches CREATED, and cancels it when
 * the lifecycle falls below that state.
 */
package reservation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.reservation.ReservationDetailFragment

suspend fun ReservationDetailLifecycleCoroutine(fragment: ReservationDetailFragment) {
    // The cast throws unless the loader implements this suspend scope function type.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED, ReservationDetailLoader(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
