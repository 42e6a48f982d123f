/*
 * Waits on the view model's Unit events and pops the fragment's back stack for each one, via
 * collector mode 2.
 */
package app.analyses.loading

import jalvitro.mobile.ui.screen.ai.analysesloading.AnalysesLoadingFragment

class FlagCollectorJob(val fragment: AnalysesLoadingFragment) {

    @Suppress("UNCHECKED_CAST")
    suspend fun execute() {
        fragment.navigator.events.collect(AnalysesLoadingCollector(fragment, 2))
    }
}
