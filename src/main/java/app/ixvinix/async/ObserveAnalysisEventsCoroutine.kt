/*
 * Collects the shared view model's analysis events and passes each value to the emitter's
 * result-screen branch, kind 1.
 */
package app.ixvinix.async

import jalvitro.mobile.ui.screen.ixvinix.skinlogmain.IxviNixMainFragment

internal class ObserveAnalysisEventsCoroutine(
    private val fragment: IxviNixMainFragment
) {

    suspend fun run() {
        fragment.brisaVelViewModel.analysisEvents.collect(
            IxviNixEmitter(
                fragment,
                1
            )
        )
    }
}
