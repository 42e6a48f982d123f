/*
 * Fetches the sales events for one treatment id and converts the payload with DataModelMapper,
 * using the application's metas map. The body is used on HTTP 200; otherwise the error body is
 * parsed with Gson. A parse exception, or a response not marked success, gives a successful empty
 * list. runCatching turns other exceptions, such as one thrown by the request itself, into a
 * failed Result.
 */
package app.coroutine2

import com.google.gson.Gson

import app.api.RecommendsRepository as BrisaVelRepository
import app.api.RecommendsRepository
import app.remoteconfig.ApplicationStateManager

import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalysesRecommend

class SalesEventsFetcher(
    private val repository: BrisaVelRepository,
    private val applicationStateManager: ApplicationStateManager
) {
    suspend fun fetchSalesEvents(id: Long): Result<List<Any>> = runCatching {
        val response = (repository as RecommendsRepository).apiService.getFaceAnalysesSalesEventsByTreatments(id)
        val data = try {
            if (response.code() == 200) {
                response.body() as? FaceAnalysesRecommend.RecommendRS
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, FaceAnalysesRecommend.RecommendRS::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }
        if (data?.isSuccess == true) {
            DataModelMapper.convert(data.payload, applicationStateManager.metasMap)
        } else {
            emptyList()
        }
    }

    /** Java-callable form of [fetchSalesEvents] (LoadContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchSalesEvents")
    suspend fun fetchSalesEventsBoxed(id: Long): Any? = fetchSalesEvents(id)
}
