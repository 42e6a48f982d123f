/*
 * Loads one face-analysis report by id as an AnalysisScreenUiModel inside a Result. fetchReport
 * reads the response envelope from the body on HTTP 200, or from the error body otherwise. A
 * missing or unsuccessful envelope goes to throwForApiCode, and runCatching turns that exception
 * into a failed Result. Solution tags are looked up in the metasMap held by
 * ApplicationStateManager before mapping.
 */
package app.coroutine2

import app.api.FaceAnalysesRepository
import analysis.error.AnalysisRequestFailed
import analysis.error.BrisaVelExceedDayQuota
import analysis.error.BrisaVelTakeAgain
import analysis.error.OpenAiExceedQuota
import analysis.error.OpenAiOverloaded
import app.api.FaceAnalysesRepository as FaceAnalysesRepositoryImpl
import app.remoteconfig.ApplicationStateManager
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses.AnalysesReportRS
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import javax.inject.Inject

class AnalysisReportLoader @Inject constructor(
    private val applicationStateManager: ApplicationStateManager,
    private val faceAnalysesRepository: FaceAnalysesRepository,
) {

    /**
     * A null code, which is what an unreadable envelope yields, or any unlisted code becomes
     * AnalysisRequestFailed. The Nothing return lets the compiler treat rs as non-null after the
     * check that calls this.
     */
    private fun throwForApiCode(code: String?, message: String?): Nothing {
        throw when (code) {
            "OPEN_AI_OVERLOADED" -> OpenAiOverloaded(message)
            "OPEN_AI_EXCEED_QUOTA" -> OpenAiExceedQuota(message)
            "FACE_ANALYSIS_EXCEED_DAY_QUOTA" -> BrisaVelExceedDayQuota(message)
            "FACE_ANALYSIS_TAKE_AGAIN" -> BrisaVelTakeAgain(message)
            else -> AnalysisRequestFailed(message)
        }
    }

    suspend fun fetchReport(reportId: Long): Result<AnalysisScreenUiModel> =
        runCatching {
            val service =
                (faceAnalysesRepository as FaceAnalysesRepositoryImpl).faceAnalysesService

            val response = service.getReport(reportId)
            // Error responses carry the same envelope in their body.
            val rs: AnalysesReportRS? = try {
                if (response.code() == 200) {
                    response.body()
                } else {
                    val err = response.errorBody()?.string()
                    if (err != null) Gson().fromJson(err, AnalysesReportRS::class.java) else null
                }
            } catch (e: Exception) {
                null
            }

            if (rs == null || !rs.isSuccess) {
                throwForApiCode(rs?.code, rs?.message)
            }

            val report = rs.payload.brisaVelReport
            val tagMap = applicationStateManager.metasMap?.allSolutionTagMap
            // Ids missing from the map are dropped, and a null metasMap gives an empty list. For
            // example, ids [3, 7] with only 3 in the map yield one tag.
            val tags = report.solutionTagIds.mapNotNull { id -> tagMap?.get(id.toLong()) }

            AnalysisScreenUiModel.mapper(report, tags)
        }

    /** Java-callable form of [fetchReport] (LoadStepContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchReport")
    suspend fun fetchReportBoxed(reportId: Long): Any? = fetchReport(reportId)
}
