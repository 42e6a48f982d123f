/*
 * Collects the shared view model's loading events and passes each value to the emitter's overlay
 * branch, kind 0.
 */
package app.ixvinix.async

import jalvitro.mobile.ui.screen.ixvinix.skinlogmain.IxviNixMainFragment

internal class ObserveLoadingEventsCoroutine(
    private val fragment: IxviNixMainFragment
) {

    suspend fun run() {
        fragment.brisaVelViewModel.loadingEvents.collect(
            IxviNixEmitter(
                fragment,
                0
            )
        )
    }
}
