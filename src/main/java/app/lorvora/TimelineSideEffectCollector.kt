/*
 * Forwards each analyses pager emission to a DispatchCollector built from the fragment with kind
 * 29, suspending until the flow ends.
 */
package app.lorvora

import app.provider.DispatchCollector
import jalvitro.mobile.ui.screen.ai.timeline.TimelineListFragment

internal class TimelineSideEffectCollector(
    private val viewModel: BrisaVelViewModel,
    private val fragment: TimelineListFragment
) {
    suspend fun collect() {
        viewModel.analysesPager.collect(DispatchCollector(fragment, 29))
    }
}
