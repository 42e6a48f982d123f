/*
 * Collects the loading view model's error events and routes each throwable to the collector's
 * mode-0 handling.
 */
package app.analyses.loading

import jalvitro.mobile.ui.screen.ai.analysesloading.AnalysesLoadingFragment

class ErrorCollectorJob(val fragment: AnalysesLoadingFragment) {

    @Suppress("UNCHECKED_CAST")
    suspend fun execute() {
        fragment.loadingViewModel.errorEvents.collect(AnalysesLoadingCollector(fragment, 0))
    }
}
