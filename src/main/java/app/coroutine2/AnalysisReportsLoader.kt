/*
 * Loads one page of face-analysis reports for a sort type and page number, and maps each to an
 * AnalysisScreenUiModel. The models are returned with the next-page value in a UiModelList inside
 * a Result. Unlike the single-report loaders, every failed or unreadable envelope becomes one
 * AuthError carrying the server's code and message, with no mapping to typed errors.
 */
package app.coroutine2

import app.api.FaceAnalysesRepository
import analysis.error.AuthError as AuthError2
import app.api.FaceAnalysesRepository as FaceAnalysesRepositoryImpl
import app.remoteconfig.ApplicationStateManager
import app.usecase.UiModelList
import com.google.gson.Gson
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses.AnalysesReportsRS
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import javax.inject.Inject

class AnalysisReportsLoader @Inject constructor(
    private val applicationStateManager: ApplicationStateManager,
    private val faceAnalysesRepository: FaceAnalysesRepository,
) {

    suspend fun fetchReports(sortType: SortType, page: Int): Result<UiModelList<AnalysisScreenUiModel>> =
        runCatching {
            val service =
                (faceAnalysesRepository as FaceAnalysesRepositoryImpl).service

            val response = service.getReports(sortType, page)
            // Error responses carry the same envelope in their body.
            val rs: AnalysesReportsRS? = try {
                // Any status other than 200 is parsed from the error body, and read or parse
                // errors leave rs null.
                if (response.code() == 200) {
                    response.body()
                } else {
                    val err = response.errorBody()?.string()
                    if (err != null) Gson().fromJson(err, AnalysesReportsRS::class.java) else null
                }
            } catch (e: Exception) {
                null
            }

            if (rs == null || rs.isFailed) {
                // A null envelope gives an AuthError whose code and message are both null.
                throw AuthError2(code = rs?.code, message = rs?.message)
            }
            // The tag map is read once for the whole page, and a null map gives every report an
            // empty tag list.
            val tagMap = applicationStateManager.metasMap?.allSolutionTagMap
            val uiModels = rs.payload.brisaVelReports.map { report ->
                val reportTags = report.solutionTagIds.mapNotNull { id ->
                    tagMap?.get(id.toLong())
                }
                AnalysisScreenUiModel.mapper(report, reportTags)
            }

            // next is passed on as received, so an empty value is not turned into null here.
            UiModelList(uiModels, rs.payload.pageable.next)
        }

    /** Java-callable form of [fetchReports] (ActionContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchReports")
    suspend fun fetchReportsBoxed(sortType: SortType, page: Int): Any? = fetchReports(sortType, page)
}
