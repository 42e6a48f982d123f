/*
 * Runs only on a successful keyword-ranking fetch, and builds two lists from the same keywords.
 * The keyword list puts the view model's existing tab header card first. The result list holds an
 * empty-state card, an emphasized today-ranking header, and ranking cards whose clicks go to the
 * in-result handler.
 */
package app.search2

import app.common2.CommonUtils
import jalvitro.mobile.R
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.component.search.SearchHeaderCard
import jalvitro.mobile.ui.component.search.SearchRankingKeywordCard

internal suspend fun loadKeywordRankings(viewModel: SearchViewModel) {
    val result = viewModel.keywordRankingsUseCase.execute()
    // A failed result leaves both lists as they were.
    if (result.isSuccess) {
        val payload = result.getOrThrow()
        val keywordRankings = payload.keywords
        val keywordCards = keywordRankings.map { model ->
            SearchRankingKeywordCard(model, viewModel::onKeywordClickRanking)
        }

        // lazyTabAdapter must hold a SearchHeaderCard for this cast.
        val lazyTabAdapter = viewModel.lazyTabAdapter.value as SearchHeaderCard
        // The header leads, so N keywords give N+1 items.
        val menuCardsWithPadding = listOf(lazyTabAdapter) + keywordCards
        viewModel.keywordListState.submitList(menuCardsWithPadding)

        val headerItem = SearchHeaderCard(
            title = viewModel.resourceManager.getString2(R.string.what_kind_of_tv_animation_interest_you),
            description = "",
            isEmphasized = true,
            initializer = TodayRankingHeaderInitializer(),
        )
        // The order is empty card, header, then rankings; for example, 10 keywords give 12 items.
        // The empty card is sized with rate 0.7f.
        val resultItems = buildList<Any> {
            add(
                EmptyContentCard(
                    emptyMessage = viewModel.resourceManager.getString2(R.string.result_empty_guide),
                    availableHeight = CommonUtils.getAvailableHeight(context = viewModel.appContext, rate = 0.7f)
                )
            )
            add(headerItem)
            addAll(keywordRankings.map { model -> SearchRankingKeywordCard(model, viewModel::onKeywordClickRankingInResult) })
        }
        viewModel.rankingListState.submitList(resultItems)
    }
}
