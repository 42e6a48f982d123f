/*
 * Loads the review list for the tab at position using that tab's filter query. The header's filter
 * badge is updated before the search runs. The body is read on HTTP 200 and the error body is
 * parsed otherwise, and any exception gives null. The result replaces the tab's cellStates entry;
 * its items then pass through buildContainerItem and insertBannerCard before they are submitted,
 * and the loading state is set from the final list.
 */
package app.ui.actions

import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.ui.component.common.ReviewRecyclerViewWithVerticalHeaderStateContainer
import jalvitro.mobile.ui.component.review.ReviewHeaderFilterCell

class ReviewPageLoadContinuation(
    private val viewModel: ReviewViewModel,
    private val position: Int
) {
    suspend operator fun invoke() {
        val recyclerViewStateContainer = viewModel.adapterItems.list[position] as ReviewRecyclerViewWithVerticalHeaderStateContainer
        // The header filter state must be non-null and non-empty with a ReviewHeaderFilterCell
        // first, or first() or the cast throws.
        val headerCell = recyclerViewStateContainer.headerFilterState.value?.first() as ReviewHeaderFilterCell

        headerCell.showFilterBadge.value = viewModel.filterQueries[position].showFilterBadge()

        val response = viewModel.searchUseCase(viewModel.filterQueries[position])
        val rs = try {
            if (response.code() == 200) response.body()
            else response.errorBody()?.string()?.let { Gson().fromJson(it, Review.RS::class.java) }
        } catch (e: Exception) {
            null
        }

        val payload = rs?.payload
        val container = viewModel.adapterItems.list[position] as ReviewRecyclerViewWithVerticalHeaderStateContainer
        val recycler = container.recyclerViewState
        // A null payload still stores a tab, with a null pageable and whatever
        // DataModelMapper.convert returns for null.
        viewModel.cellStates[position] = ReviewListTab(
            payload?.pageable,
            viewModel.filterQueries[position],
            DataModelMapper.convert(payload)
        )
        // A tab with no items falls back to an empty list, so the list submitted holds only what
        // buildContainerItem and insertBannerCard add.
        val filtered = viewModel.buildContainerItem(position, (viewModel.cellStates[position]?.items ?: emptyList()))
        val list = viewModel.insertBannerCard(filtered)
        recycler.submitList(list, null)
        (viewModel.adapterItems.list[position] as ReviewRecyclerViewWithVerticalHeaderStateContainer).listState.value = ListLoadingType.getListState(list)
        viewModel.hideTooltipAfterDelay(position, false)
    }
}
