/*
 * Searches TVs using the current tab's saved sort and query keyword. It writes the mapped contents
 * and paging back into that tab. It then submits content cards to the recycler of search container
 * index 2.
 */
package app.search2

import app.ui.shared.toContentCards
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.tv.Tv
import jalvitro.mobile.ui.component.search.VerticalSearchRecyclerViewContainer
import java.net.HttpURLConnection

internal suspend fun loadTvs(viewModel: SearchViewModel) {
    // No tab, no saved Tv.RQ, or a null sortType all fall back to LATEST.
    val requestParam = viewModel.currentSearchTab()
        ?.let { tab -> (tab.tv.requestFilter as Tv.RQ?)?.sortType ?: SortType.LATEST }
        ?: SortType.LATEST
    // A missing tab or keyword sends an empty keyword.
    val rq = Tv.RQ(
        sortType = requestParam,
        keyword = viewModel.currentSearchTab()?.queryKeyword.orEmpty()
    )
    // The service is called directly with the RQ's two fields; a non-200 error body is parsed as
    // Tv.RS.
    val response = viewModel.tvSearchUseCase.repository.tvService.searchTvs(rq.sortType, rq.keyword)
    val rs = runCatching {
        when (response.code()) {
            HttpURLConnection.HTTP_OK -> response.body()
            else -> response.errorBody()?.string()?.let { Gson().fromJson(it, Tv.RS::class.java) }
        }
    }.getOrNull()

    val payload = rs?.payload
    // TV 검색 결과로 현재 탭의 리스트/pageable 상태 갱신
    val tvContents = DataModelMapper.convert(payload)
    // Unlike the review flow, the saved requestFilter is kept, so only pageable and items change.
    viewModel.currentSearchTab()?.let { tab ->
        viewModel.appendSearchTab(
            tab.copy(
                tv = tab.tv.copy(
                    pageable = payload?.pageable,
                    items = tvContents
                )
            )
        )
    }

    val isLoggedIn = viewModel.loginRequiredState().hasAccessToken
    // Cards receive the login state and a SearchActionHandler built with 3.
    val models = toContentCards(
        tvContents,
        isLoggedIn,
        viewModel::onTvClick,
        SearchActionHandler(viewModel, 3),
    )
    (viewModel.searchContainers.items[2] as VerticalSearchRecyclerViewContainer).recyclerViewState.submitList(models, null)
}
