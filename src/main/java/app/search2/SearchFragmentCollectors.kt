package app.search2

import jalvitro.mobile.ui.screen.search.SearchFragment

/**
 * Applies each result-pager state of the view model to the screen (SearchStateCollector kind 0:
 * a refresh state rebuilds the four result pages). Collecting a StateFlow only ends on
 * cancellation, so this runs while the caller's STARTED block does.
 */
internal suspend fun SearchFragment.searchRxCheck() {
    navigator._viewPagerState2.collect(SearchStateCollector(this, 0))
}

/** Handles one search UI event on the screen (SearchStateCollector kind 1). */
internal suspend fun searchEventCheck(fragment: SearchFragment, event: SearchUiEvent) {
    SearchStateCollector(fragment, 1).emit(event)
}

/**
 * The block SearchStartedLauncher reruns each time the search screen reaches STARTED.
 * No evidence beyond SearchStartedLauncher of what it collects (back presses go through
 * BackPressHandler case 11), so it returns at once.
 */
class BackPressedHandler(private val fragment: SearchFragment) {
    suspend operator fun invoke() {
        // no evidence beyond SearchStartedLauncher
    }
}

/** Whether this state asks for the result pages to be rebuilt. */
internal val ViewPagerUiState.isRefresh: Boolean get() = refresh
