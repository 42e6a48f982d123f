/*
 * Reports a TV comment reply, identified by comment id and TV id, using the view model's pending
 * report request. Any payload in the reply goes to handleReportResult, and an attribution event is
 * logged afterwards.
 */
package app.report

import app.api.ReportRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonContentProperty
import jalvitro.mobile.domain.model.network.my.ContentReport

class ReportTvsRepliesCoroutine(
    private val viewModel: ReportContentViewModel,
    private val commentId: Long,
    private val tvId: Long
) {

    suspend fun submit() {
        // Requires reportRequest to hold a value; otherwise the !! reads throw before any network
        // call.
        val rq = ContentReport.RQ(
            reportMemberId = viewModel.reportRequest.value!!.reportMemberId,
            reason = viewModel.reportRequest.value!!.reason,
            verbose = viewModel.reportRequest.value!!.verbose
        )
        val repository = viewModel.tvsRepliesUseCase.repository as ReportRepository

        val response = repository.get().reportTvsReplies(
            rq,
            commentId,
            tvId
        )
        // Only reading and parsing are guarded: a non-200 error body is parsed as RS, and a
        // failure there yields null.
        val rs: ContentReport.RS? = try {
            when (response.code()) {
                200 -> response.body()
                else -> response.errorBody()?.string()?.let {
                    Gson().fromJson(it, ContentReport.RS::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }

        rs?.payload?.let {
            viewModel.handleReportResult(it)
        }
        // This runs whatever the response was, so the click event is logged for failed reports
        // too.
        viewModel.logAttributionEvent(
            AttributionKeys.REPORT_TvCommentAbuserReportClick,
            CommonContentProperty(
                abuseReportReason = viewModel.reportRequest.value!!.reason?.name
            )
        )
    }
}
