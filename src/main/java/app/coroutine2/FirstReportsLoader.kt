/*
 * Loads the first page of the face-analysis timeline, requesting a page size of 50 in the given
 * sort order. It returns the mapped timeline models with the next-page token in a UiModelList
 * inside a Result. Any failed or unreadable envelope becomes an AuthError with the server's code
 * and message. Conversion to FaceAnalysesTimelineUiModel is left to FaceAnalysesTimelineMapper,
 * which receives the Hilt application Context and ApplicationStateManager.
 */
package app.coroutine2

import app.api.FaceAnalysesRepository
import analysis.error.AuthError as AuthError2
import android.content.Context
import app.api.FaceAnalysesRepository as FaceAnalysesRepositoryImpl
import app.remoteconfig.ApplicationStateManager
import app.usecase.UiModelList
import jalvitro.mobile.domain.model.ui.brisavel.FaceAnalysesTimelineUiModel
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses.AnalysesReportsRS
import javax.inject.Inject

class FirstReportsLoader @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val applicationStateManager: ApplicationStateManager,
    private val faceAnalysesRepository: FaceAnalysesRepository,
) {

    suspend fun fetchFirstReports(sortType: SortType): Result<UiModelList<FaceAnalysesTimelineUiModel>> =
        runCatching {
            val service =
                (faceAnalysesRepository as FaceAnalysesRepositoryImpl).faceAnalysesService

            // Only sort and size are set, by name, so any other parameters of getReports keep
            // their defaults.
            val response = service.getReports(sort = sortType, size = 50)
            // Error responses carry the same envelope in their body.
            val rs: AnalysesReportsRS? = try {
                if (response.code() == 200) {
                    response.body()
                } else {
                    val err = response.errorBody()?.string()
                    // Any status other than 200 is read from the error body. A read or parse
                    // failure there leaves rs null and so raises AuthError.
                    if (err != null) Gson().fromJson(err, AnalysesReportsRS::class.java) else null
                }
            } catch (e: Exception) {
                null
            }

            if (rs == null || rs.isFailed) {
                throw AuthError2(code = rs?.code, message = rs?.message)
            }

            val reports = rs.payload.brisaVelReports
            val uiModels = FaceAnalysesTimelineMapper.map(
                reports = reports,
                context = appContext,
                applicationStateManager = applicationStateManager
            )
            // An empty next token becomes null, so callers receive null instead of an empty token.
            val next = rs.payload.pageable.next.takeIf { it.isNotEmpty() }

            UiModelList(uiModels, next)
        }

    /** Java-callable form of [fetchFirstReports] (ConfirmContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchFirstReports")
    suspend fun fetchFirstReportsBoxed(sortType: SortType): Any? = fetchFirstReports(sortType)
}
