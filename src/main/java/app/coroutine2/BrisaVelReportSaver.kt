/*
 * Sends a save-reports request through the repository and turns the reply into a Result<Unit>. A
 * 200 body, or an error body parsed with Gson, is read as ResultRS, and anything short of a
 * successful reply whose payload result is true becomes a failure holding FailedSaveReport.
 */
package app.coroutine2

import app.api.FaceAnalysesRepository
import analysis.error.FailedSaveReport
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses
import retrofit2.Response

class BrisaVelReportSaver(
    private val faceAnalysesRepository: FaceAnalysesRepository,
) {


    suspend fun saveReports(
        id: Long,
        token: String,
        rq: FaceAnalyses.SaveRQ
    ): Result<Unit> = runCatching {


        val response: Response<ResultRS> =
            faceAnalysesRepository.requestSaveReports(id, token, rq)
        // A parse error or a missing body both fall back to null, which reaches the throw below
        // with a null message.
        val rs: ResultRS? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { str ->
                    Gson().fromJson(str, ResultRS::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }

        // Both flags must hold: a reply with isSuccess true but payload.result false still fails.
        if (rs?.isSuccess == true && rs.payload.result) {
            /* no-op */
        } else {
            throw FailedSaveReport(rs?.message)
        }
    }

    /** Java-callable form of [saveReports] (FirstCallContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("saveReports")
    suspend fun saveReportsBoxed(id: Long, token: String, rq: FaceAnalyses.SaveRQ): Any? = saveReports(id, token, rq)
}
