/*
 * Submits the pending report request against a treatment review by content id and hands any
 * returned payload to handleReportResult. It then logs a completed-abuse-report attribution event.
 */
package app.report

import app.api.ReportRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonContentProperty
import jalvitro.mobile.domain.model.network.my.ContentReport

class ReportTreatmentReviewCoroutine(
    val viewModel: ReportContentViewModel,
    val contentId: Long
) {
    suspend fun submit(){
        viewModel.run {
            // Each field read needs reportRequest to be set; a null value throws before the
            // request goes out.
            val rq = ContentReport.RQ(
                reportMemberId = reportRequest.value!!.reportMemberId,
                reason = reportRequest.value!!.reason,
                verbose = reportRequest.value!!.verbose
            )

            val repository = treatmentReviewUseCase.repository as ReportRepository
            val response = repository.get().reportTreatmentReview(
                rq,
                this@ReportTreatmentReviewCoroutine.contentId
            )
            // A 200 takes the body. Other codes parse the error body as RS, so its payload still
            // reaches handleReportResult. Read or parse errors give null.
            val rs = try {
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
                handleReportResult(it)
            }
            // This is logged even when rs or its payload is null; it sends the reason's name, or
            // null when there is no reason.
            logAttributionEvent(
                AttributionKeys.REPORT_ThisReviewAbuserComplete,
                CommonContentProperty(
                    abuseReportReason = reportRequest.value!!.reason?.name
                )
            )
        }
    }
}
