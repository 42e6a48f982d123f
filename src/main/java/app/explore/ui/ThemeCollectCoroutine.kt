/*
 * Collects the view model's app-bar expansion flow into the fragment, which expands or collapses
 * its app bar while the list is idle.
 */
package app.explore.ui

import app.logging.Logger2 as Logger
import app.logging.debug
import jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment

suspend fun collectThemeState(fragment: ExploreThemeDetailFragment) {
    // Debug log of the current expansion state
    fragment.viewModel.appBarExpanded.toString()
    Logger.tree.debug()
    fragment.viewModel.appBarExpanded.collect(ExploreFlowCollector(fragment, 0))
}
