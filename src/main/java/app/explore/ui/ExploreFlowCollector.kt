/*
 * Applies each value a flow emits to the fragment's app-bar list. Mode 0 expands or collapses the
 * app bar, and any other mode scrolls the list to the emitted position.
 */
package app.explore.ui

import app.binding.adapters.scrollToPosition
import app.ui.binding.AppBarListBinding
import jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment
import kotlinx.coroutines.flow.FlowCollector

class ExploreFlowCollector(
    private val fragment: ExploreThemeDetailFragment,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val booleanValue = value as Boolean
                // Scroll state 0 is RecyclerView's idle state, so the app bar only changes while
                // the list is not being scrolled.
                if ((fragment.binding as AppBarListBinding).rvContents.scrollState == 0) {
                    (fragment.binding as AppBarListBinding).appBar.setExpanded(booleanValue)
                }
            }
            else -> {
                val intValue = ((value as Number)).toInt()
                (fragment.binding as AppBarListBinding).rvContents.scrollToPosition(intValue, false)
            }
        }
    }
}
