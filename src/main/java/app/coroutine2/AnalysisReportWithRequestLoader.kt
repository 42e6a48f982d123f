/*
 * Loads an analyzed report for a report id and a request id, and returns both an
 * AnalysisScreenUiModel and a SaveRQ copied from the same report, inside a Result. Reading the
 * envelope, mapping error codes through throwForApiCode and resolving solution tags follow the
 * same steps as AnalysisReportLoader, so a non-success envelope becomes a typed failure.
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
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses.SaveRQ
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import javax.inject.Inject

class AnalysisReportWithRequestLoader @Inject constructor(
    private val applicationStateManager: ApplicationStateManager,
    private val faceAnalysesRepository: FaceAnalysesRepository,
) {

    /**
     * Unknown or null codes, including the null that an unreadable envelope gives, fall to
     * AnalysisRequestFailed. The Nothing return lets rs be used as non-null after the check.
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

    /**
     * Loads an analyzed report.
     *
     * @return the UI model and a [SaveRQ] built from the report.
     */
    suspend fun fetchReportWithRequest(
        reportId: Long,
        requestId: String,
    ): Result<Pair<AnalysisScreenUiModel, SaveRQ>> = runCatching {
        val service =
            (faceAnalysesRepository as FaceAnalysesRepositoryImpl).faceAnalysesService

        val response = service.getAnalyzedReport(reportId, requestId)
        // Error responses carry the same envelope in their body.
        val rs: AnalysesReportRS? = try {
            // Only 200 reads the typed body. Every other status, other 2xx codes included, is
            // parsed from the error body, and a missing error body leaves rs null.
            if (response.code() == 200) {
                response.body()
            } else {
                val err = response.errorBody()?.string()
                if (err != null) Gson().fromJson(err, AnalysesReportRS::class.java) else null
            }
        } catch (e: Exception) {
            // Read or parse failures become null and end as AnalysisRequestFailed with a null
            // message.
            null
        }

        if (rs == null || !rs.isSuccess) {
            throwForApiCode(rs?.code, rs?.message)
        }

        val report = rs.payload.brisaVelReport
        val tagMap = applicationStateManager.metasMap?.allSolutionTagMap
        // A null metasMap, or an id absent from the map, drops that tag rather than failing the
        // load.
        val tags = report.solutionTagIds.mapNotNull { id ->
            tagMap?.get(id.toLong())
        }

        // The SaveRQ takes eight fields straight from the report. Its solutionTagIds are kept as
        // raw ids, not the resolved tags used for the UI model.
        val saveRq = SaveRQ(
            id = report.id,
            faceImage = report.faceImage,
            memberAge = report.memberAge,
            reportAt = report.reportAt,
            doctor = report.doctor,
            reports = report.reports,
            solutionTagIds = report.solutionTagIds,
            titles = report.titles
        )

        AnalysisScreenUiModel.mapper(report, tags) to saveRq
    }

    /** Java-callable form of [fetchReportWithRequest] (ResultContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchReportWithRequest")
    suspend fun fetchReportWithRequestBoxed(reportId: Long, requestId: String): Any? = fetchReportWithRequest(reportId, requestId)
}
