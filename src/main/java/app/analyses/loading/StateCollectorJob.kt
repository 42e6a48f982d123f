/*
 * Forwards every loading event from the loading view model to the shared AnalysesResultEmitter
 * instance, suspending until the collecting coroutine is cancelled.
 */
package app.analyses.loading

import jalvitro.mobile.ui.screen.ai.analysesloading.AnalysesLoadingFragment

class StateCollectorJob(val fragment: AnalysesLoadingFragment) {

    @Suppress("UNCHECKED_CAST")
    suspend fun execute() {
        fragment.loadingViewModel.loadingEvents.collect(AnalysesResultEmitter.instance)
    }
}
