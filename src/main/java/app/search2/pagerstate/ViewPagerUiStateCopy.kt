package app.search2.pagerstate

import app.search2.ViewPagerUiState

/**
 * A copy of the pager state: [tooltipOpen] is its refresh flag (the result pager opens again) and
 * [initialTabPosition] the tab it opens at.
 */
fun ViewPagerUiState.copy(
    tooltipOpen: Boolean = refresh,
    initialTabPosition: Int = position,
): ViewPagerUiState = ViewPagerUiState(tooltipOpen, initialTabPosition)
