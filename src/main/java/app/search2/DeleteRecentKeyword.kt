/*
 * Deletes one recent keyword by its template id and refreshes search only when the server reports
 * true; a failure or a null result counts as false.
 */
package app.search2

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.search.DeleteRecentKeywords
import jalvitro.mobile.domain.model.template.TextTemplate

suspend fun DeleteRecentKeyword(template: TextTemplate, viewModel: SearchViewModel) {
    val isDeleted = viewModel.deleteRecentKeywordsUseCase.deleteRecentKeywords(
        DeleteRecentKeywords.RQ(mutableListOf(template.id))
    ).getOrNull()?.result ?: false

    if (isDeleted) {
        viewModel.refreshSearch()
    }

    // The event is logged even when the delete did not happen.
    viewModel.logAttributionEvent(AttributionKeys.SEARCH_EachRecentKeywordDelete)
}
