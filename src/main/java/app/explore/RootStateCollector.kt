/*
 * Sends event bus values, passed through IndexedFlowMapper, to ShowDialogEventFunction;
 * collectLatest cancels handling of one value once a newer arrives.
 */
package app.explore

import app.dialog.EventBus

import jalvitro.mobile.ui.root.MainRootFragment

import kotlinx.coroutines.flow.collectLatest
import app.explore.IndexedFlowMapper as FlowOperator

class RootStateCollector(
    private val fragment: MainRootFragment
) {
    suspend fun collect() {
        FlowOperator(EventBus.instance.events, 7).collectLatest(ShowDialogEventFunction(fragment = fragment))
    }
}
