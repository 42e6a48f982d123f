/*
 * Loads the next page of one category in the current search tab. It returns quietly when there is
 * no tab, the category has no data, or the next cursor is null or empty. Any exception from a
 * loader is recorded for crash reporting and then dropped, so paging never crashes.
 */
package app.search2

suspend fun LoadNextPage(viewModel: SearchViewModel, tabType: SearchCategory) {
    val tab = viewModel.currentSearchTab
        ?: return
    // The same category picks both the section here and its loader below.
    val targetTab = when (tabType) {
        SearchCategory.EVENT -> tab.event
        SearchCategory.REVIEW -> tab.review
        SearchCategory.TV -> tab.tv
        SearchCategory.HOSPITAL -> tab.hospital
    } ?: return

    //다음페이지가 없다면
    targetTab.pageable?.next?.takeIf { it.isNotEmpty() } ?: return
    try {
        when (tabType) {
            SearchCategory.EVENT -> viewModel.loadNextEvents(targetTab)
            SearchCategory.REVIEW -> viewModel.loadNextReviews(targetTab)
            SearchCategory.TV -> viewModel.loadNextTvs(targetTab)
            SearchCategory.HOSPITAL -> viewModel.loadNextHospitals(targetTab)
        }
    } catch (e: Exception) {
        try {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
        } catch (ignored: IllegalStateException) {
            // crash reporting may not be available
        }
    }

}
