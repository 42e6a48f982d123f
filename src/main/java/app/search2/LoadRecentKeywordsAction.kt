/*
 * When the recent keywords fetch succeeds, the hospital list is replaced by the search header card
 * followed by one keyword card per keyword; nothing is submitted otherwise.
 */
package app.search2

import jalvitro.mobile.ui.component.search.SearchRecentKeywordCard

suspend fun SearchViewModel.loadRecentKeywordsAction() {
  recentKeywordsUseCase.fetchRecentKeywords().onSuccess { payload ->
    hospitalListState.submitList(listOf(searchHeaderCard) + payload.keywords.map {
      SearchRecentKeywordCard(it, ::onKeywordClick, ::onDeleteRecentKeyword)
    }, null)
  }
}
