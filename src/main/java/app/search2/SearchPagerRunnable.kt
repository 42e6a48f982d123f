package app.search2

import jalvitro.mobile.ui.screen.search.SearchFragment

/**
 * Posted to the result pager after the pages are rebuilt (SearchStateCollector kind 0): moves the
 * pager to the position the applied state carries, without animation. kind 10 is the only one
 * its caller builds.
 */
class SearchPagerRunnable(
    private val kind: Int,
    private val fragment: SearchFragment,
    private val state: ViewPagerUiState,
) : Runnable {
    override fun run() {
        fragment.binding.vp2SearchResult.setCurrentItem(state.position, false)
    }
}
