/*
 * Reports the card's reviewer, by reviewerId, through the report service. On success it shows a
 * toast, emits a RESULT event that is cleared at once, and refreshes the view model.
 */
package app.review.detail

import app.ui.actions.ReviewAction
import app.ui.actions.ReviewSingleEvent as ReviewDetailEvent
import app.api.ReportRepository
import app.ui.AppViewModel
import com.google.gson.Gson
import java.io.IOException
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.ui.component.review.ReviewContentCard

class ReviewReportSubmitter(private val viewModel: ReviewDetailViewModel, private val card: ReviewContentCard, private val reviewId: Long) {
    suspend fun run() {
        val response = try {
            (viewModel.reportMembersUseCase.repository as ReportRepository).reportService.postReportMembers(card.reviewContent.reviewerId)
        } catch (e: IOException) { return }
        val commonRS = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, BaseModel::class.java)
                }
            }
        } catch (e: Exception) { null }

        // A null model or a false flag leaves the screen unchanged, with no message.
        if (commonRS?.isSuccess == true) {
            AppViewModel.showToast(R.string.gt_review_report_complete)
            viewModel.actions.value = ReviewDetailEvent(ReviewAction.RESULT, 0, true)
            // Resetting to null lets observers treat RESULT as a one-time event.
            viewModel.actions.value = null
            viewModel.refresh()
        }
    }
}
