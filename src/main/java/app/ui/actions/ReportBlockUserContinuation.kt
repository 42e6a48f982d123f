/*
 * Reports the author of a review through the report service and, on success, removes every review
 * by that author from the card's tab. The response body is used on HTTP 200; otherwise the error
 * body is parsed with Gson, and any exception gives null, so nothing further happens. On success
 * the cached tab state in cellStates and the visible list are both filtered, banners are
 * reinserted, and an attribution event is logged. On failure the server's message is shown.
 */
package app.ui.actions

import app.api.ReportRepository
import app.ui.extensions.showSnackbarMessage
import app.ui.extensions.showSnackbarResource
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonContentProperty
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.ui.component.review.ReviewContentCard

class ReportBlockUserContinuation(private val viewModel: ReviewViewModel, private val card: ReviewContentCard) {
    suspend operator fun invoke() {
        val reviewerId = card.reviewContent.reviewerId
        val response = (viewModel.reportMembersUseCase.repository as ReportRepository).reportService.postReportMembers(reviewerId)
        val reportResponse: BaseModel? = try {
            if (response.code() == 200) response.body()
            else response.errorBody()?.string()?.let { Gson().fromJson(it, BaseModel::class.java) }
        } catch (e: Exception) {
            null
        }
        reportResponse?.let { baseModel ->
            if (baseModel.isSuccess) {
                showSnackbarResource(R.string.common_block_member_complete)
                // parentId, converted to Int, is the key for both cellStates and
                // getRecyclerViewState2.
                val parentIndex = card.parentId.toInt()
                val map = viewModel.cellStates
                val listTab = map[parentIndex]
                // The tab must already have state with items, or the !! throws; a cached item that
                // is not a ReviewContentCard makes the cast throw.
                val newItems = listTab?.items?.filter {
                    (it as ReviewContentCard).reviewContent.reviewerId != reviewerId
                }!!
                map[parentIndex] = map[parentIndex]!!.copy(items = newItems)
                val recyclerView = viewModel.getRecyclerViewState2(parentIndex)
                // The visible list is filtered separately from the cached state and keeps only
                // ReviewContentCard cells, so any other cell is dropped before insertBannerCard
                // adds banners back.
                val currentList = recyclerView.value.filterIsInstance<ReviewContentCard>().filter {
                    it.reviewContent.reviewerId != reviewerId
                }
                val bannerInserted = viewModel.insertBannerCard(currentList)
                viewModel.getRecyclerViewState2(card.parentId.toInt()).submitList(bannerInserted, null)
                viewModel.logAttributionEvent(AttributionKeys.REPORT_BlockReviewUserComplete, CommonContentProperty(card.reviewContent.reviewerId))
            } else showSnackbarMessage(baseModel.message.orEmpty())
        }
    }
}
