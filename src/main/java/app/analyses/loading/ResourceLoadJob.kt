/*
 * Collects the shared event bus through IndexedFlowMapper with argument 11 and hands each mapped
 * item to TimeoutEventHandler; collectLatest cancels the previous item's handling when a newer one
 * arrives.
 */
package app.analyses.loading

import app.dialog.EventBus as CommonNavigationHolder
import app.explore.IndexedFlowMapper
import jalvitro.mobile.ui.screen.ai.analysesloading.AnalysesLoadingFragment
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

class ResourceLoadJob(val fragment: AnalysesLoadingFragment) {

    @Suppress("UNCHECKED_CAST")
    suspend fun execute() {
        val holder = CommonNavigationHolder.events as SharedFlow<*>
        IndexedFlowMapper(holder, 11)
            .collectLatest { TimeoutEventHandler(fragment).execute(it) }
    }
}
