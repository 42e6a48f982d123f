/*
 * Deletes every recent keyword at once. It first fetches the full keyword list, then sends all of
 * its ids in one delete request. Search refreshes only when the delete succeeds, and the deletion
 * event is logged whether the fetch or the delete succeeds or fails.
 */
package app.search2

import app.ui.logAttributionEvent
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.search.DeleteRecentKeywords

suspend fun DeleteAllRecentKeywords(viewModel: SearchViewModel) {
    val response = viewModel.recentKeywordsUseCase.fetchRecentKeywords()

    // If the fetch fails, nothing is deleted, but the event is still logged.
    response.onFailure {
        viewModel.logAttributionEvent(AttributionKeys.SEARCH_AllRecentKeywordDelete)
    }.onSuccess { payload ->
        val ids = payload.keywords.map { it.id }.toList()

        // An empty keyword list still sends a request, with no ids in it.
        viewModel.deleteRecentKeywordsUseCase.deleteRecentKeywords(
            DeleteRecentKeywords.RQ(ids.toMutableList())
        ).onSuccess {
            viewModel.refreshSearch()
        }

        viewModel.logAttributionEvent(AttributionKeys.SEARCH_AllRecentKeywordDelete)
    }
}
