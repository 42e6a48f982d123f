package app.explore.ui

import zendesk.logger.Logger
import jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment

suspend fun collectThemeState(fragment: ExploreThemeDetailFragment) {
    // Debug log of the current expansion state
    fragment.viewModel.appBarExpanded.toString()
    Logger.tree.d()
    // Suspends until the flow completes or the calling coroutine is cancelled.
    fragment.viewModel.appBarExpanded.collect(ExploreFlowCollector(fragment, 0))
}
