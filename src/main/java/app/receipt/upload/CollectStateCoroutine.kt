/*
 * Suspends while collecting the view model's event flow into a FlowDelegateCollector bound to the
 * fragment, until that flow ends or the coroutine is cancelled.
 */
package app.receipt.upload

import app.explore.FlowDelegateCollector
import jalvitro.mobile.ui.screen.webview.WebFragment

class CollectStateCoroutine(
    private val fragment: WebFragment,
    private val viewModel: WebViewModel,
) {
    suspend fun run() {
        viewModel.eventSharedFlowView.collect(FlowDelegateCollector(fragment, 2))
    }
}
