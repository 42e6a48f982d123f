/*
 * Collects mainViewModel.badgeText into a kind 0 FlowDelegateCollector, which shows each value as
 * a badge.
 */
package app.explore

import jalvitro.mobile.ui.root.MainRootFragment

internal class MainRootFlowCollector(
    private val fragment: MainRootFragment,
) {

    suspend operator fun invoke() {
        this.fragment.mainViewModel.badgeText.collect(FlowDelegateCollector(this.fragment, 0))
    }
}
