/*
 * Runs a review search for the current search tab. It writes the request, paging info and mapped
 * reviews back into that tab. It then syncs the review filter card's RQ, submits the review rows,
 * and sets container index 1's loading state.
 */
package app.search2

import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.ui.component.search.SearchReviewFilterCard
import jalvitro.mobile.ui.component.search.VerticalSearchRecyclerViewContainer
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.update

/**
 * 후기 목록 fetch 와 필터 카드 RQ 갱신, tabState 반영.
 * [requestFilter] 가 주어지면 그 RQ 로, 없으면 현재 탭에 저장된 RQ 로 호출한다.
 */
internal suspend fun loadReviews(viewModel: SearchViewModel, requestFilter: Review.RQ?) {
    // With no current tab, nothing is fetched or updated.
    val currentTab = viewModel.currentSearchTab() ?: return
    val savedRequest = currentTab.review.requestFilter
    // An explicit filter wins; otherwise the tab's saved filter is cast and must be a Review.RQ.
    val baseRequest = requestFilter ?: savedRequest as Review.RQ
    val response = viewModel.reviewSearchUseCase.searchReviews(baseRequest)
    val rs = runCatching {
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> response.body()
            else -> response.errorBody()?.string()?.let { Gson().fromJson(it, Review.RS::class.java) }
        }
    }.getOrNull()
    // A parse failure yields null here, yet the tab is still rewritten with a null pageable.
    val payload = rs?.payload
    val reviews = DataModelMapper.convert(payload)
    val isEmpty = reviews.isEmpty()

    viewModel.currentSearchTab()?.let { tab ->
        viewModel.appendSearchTab(
            tab.copy(
                review = tab.review.copy(
                    pageable = payload?.pageable,
                    requestFilter = baseRequest,
                    items = reviews
                )
            )
        )
    }

    // 후기 필터 카드를 새 RQ 로 갱신한 뒤 해당 RQ 로 반영된 페이지를 그린다.
    val filterCard = viewModel.filterListState.currentList().filterIsInstance<SearchReviewFilterCard>().firstOrNull()
    // Only the first filter card is updated, resubmitted alone and then refreshed.
    filterCard?.rq = baseRequest
    filterCard?.let { card ->
        viewModel.filterListState.submitList(listOf(card), null)
        viewModel.filterListState.dispatchRefresh()
    }

    // Rows are built from the freshly mapped reviews, not from the tab state.
    viewModel.reviewRecyclerState().submitList(viewModel.buildReviewItems(reviews), null)
    (viewModel.searchContainers.items[1] as VerticalSearchRecyclerViewContainer).listLoadingState.update {
        // Zero mapped reviews gives EMPTY; one or more gives LOADED.
        if (isEmpty) ListLoadingType.EMPTY else ListLoadingType.LOADED
    }
}
