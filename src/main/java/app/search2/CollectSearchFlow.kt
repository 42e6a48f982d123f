package app.search2

import jalvitro.mobile.ui.screen.search.SearchFragment

/**
 * ViewModel 의 searchEvents SharedFlow 를 collect.
 */
internal suspend fun SearchFragment.collectSearchFlow() {
    // Collecting a SharedFlow never completes; cancelling the caller stops it.
    viewModel.searchEvents.collect { event ->
        searchEventCheck(this, event)
    }
}
