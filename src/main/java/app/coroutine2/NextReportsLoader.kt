/*
 * Loads a later page of the face-analysis timeline from the token a previous page returned. It
 * gives back the mapped timeline models with the following token in a UiModelList inside a Result.
 * Failed or unreadable envelopes become an AuthError carrying the server's code and message.
 * Mapping goes through FaceAnalysesTimelineMapper with the application Context, the same path
 * FirstReportsLoader uses for the first page.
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
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses.AnalysesReportsRS
import javax.inject.Inject

class NextReportsLoader @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val applicationStateManager: ApplicationStateManager,
    private val faceAnalysesRepository: FaceAnalysesRepository,
) {

    /**
     * nextToken is sent unchanged as the next parameter, and this loader does not check it for
     * emptiness before the call.
     */
    suspend fun fetchNextReports(nextToken: String): Result<UiModelList<FaceAnalysesTimelineUiModel>> =
        runCatching {
            val service =
                (faceAnalysesRepository as FaceAnalysesRepositoryImpl).faceAnalysesService

            val response = service.getReportsNext(next = nextToken)
            // Error responses carry the same envelope in their body.
            val rs: AnalysesReportsRS? = try {
                // Any status other than 200 is parsed from the error body, and read or parse
                // failures leave rs null.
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
                // A null envelope yields an AuthError with a null code and message.
                throw AuthError2(code = rs?.code, message = rs?.message)
            }

            val reports = rs.payload.brisaVelReports
            val uiModels = FaceAnalysesTimelineMapper.map(
                reports = reports,
                context = appContext,
                applicationStateManager = applicationStateManager
            )
            // An empty next is passed on as null, the same as on the first page.
            UiModelList(uiModels, rs.payload.pageable.next.takeUnless { it.isNullOrEmpty() })
        }

    /** Java-callable form of [fetchNextReports] (SaveContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchNextReports")
    suspend fun fetchNextReportsBoxed(nextToken: String): Any? = fetchNextReports(nextToken)
}
