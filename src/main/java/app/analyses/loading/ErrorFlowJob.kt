/*
 * Collects the face file path and, through collector mode 1, restarts analysis for each non-empty
 * path or reports a missing file.
 */
package app.analyses.loading

import jalvitro.mobile.ui.screen.ai.analysesloading.AnalysesLoadingFragment

class ErrorFlowJob(val fragment: AnalysesLoadingFragment) {

    @Suppress("UNCHECKED_CAST")
    suspend fun execute() {
        val viewModel = fragment.navigator
        val holder = viewModel.facePath
        holder.collect(AnalysesLoadingCollector(fragment, 1))
    }
}
