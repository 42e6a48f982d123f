/*
 * Reports the author of a review. When the server confirms, it shows a snackbar and drops that
 * author's reviews from the review list.
 */
package app.search2

import app.api.ReportRepository
import com.google.gson.Gson
import java.io.IOException
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.ui.component.review.ReviewContentCard

suspend fun SearchViewModel.reportReviewAction(reviewContentCard: ReviewContentCard) {
  val memberId = reviewContentCard.reviewContent.reviewerId
  // A network IOException ends the action silently; other exceptions from the call propagate to
  // the caller.
  val response = try {
    (reportMembersUseCase.repository as ReportRepository).api.postReportMembers(memberId)
  } catch (e: IOException) { return }
  // Error bodies are parsed as BaseModel as well; any failure yields null
  val reportRS: BaseModel? = try {
    if (response.code() == 200) {
      response.body()
    } else {
      response.errorBody()?.string()?.let { Gson().fromJson(it, BaseModel::class.java) }
    }
  } catch (e: Exception) {
    null
  }

  if (reportRS?.isSuccess == true) {
    showSnackbarResource(R.string.other_report_completed)
    // Keeps only ReviewContentCard items whose reviewerId differs from the reported one, so any
    // other card types in the list are dropped as well.
    val filter = reviewRecyclerState().currentList()
      .filterIsInstance<ReviewContentCard>()
      .filter { it.reviewContent.reviewerId != memberId }
    reviewRecyclerState().submitList(filter, null)
  }
}
