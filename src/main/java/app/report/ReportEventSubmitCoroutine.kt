/*
 * Sends the view model's pending report request for an event question, identified by content id
 * and parent id, and passes any payload in the reply to handleReportResult.
 */
package app.report

import app.api.ReportRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.my.ContentReport

class ReportEventSubmitCoroutine(
    val viewModel: ReportContentViewModel,
    val contentId: Long,
    val parentId: Long
) {

    suspend fun submit(){
        viewModel.run {
            val rq = ContentReport.RQ(
                reportMemberId = reportRequest.value!!.reportMemberId,
                reason = reportRequest.value!!.reason,
                verbose = reportRequest.value!!.verbose
            )

            val repository = eventQuestionsUseCase.repository as ReportRepository
            val response = repository.get().reportEventQuestions(
                rq,
                this@ReportEventSubmitCoroutine.contentId,
                parentId)
            // Non-200 error bodies are parsed as the same RS JSON, so their payload is still
            // handled. Read or parse failures give null, while the request call itself sits
            // outside the try.
            val rs =
                try {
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
        }
    }

}
