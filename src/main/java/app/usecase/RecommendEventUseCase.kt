/*
 * Loads recommended events through the home repository and maps them into a one-page UI list
 * inside a Result. A 200 response uses the parsed body. Any other status is parsed from the error
 * body with Gson, and a parse failure gives null. A null or failed response becomes AuthError2
 * inside runCatching, so callers get a failed Result instead of a thrown exception. The boxed
 * variant returns the same Result to Java callers.
 */
package app.usecase

import analysis.error.AuthError2
import app.remoteconfig.ApplicationStateManager
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.repository.HomeRepository
import java.net.HttpURLConnection
import retrofit2.Response

class RecommendEventUseCase(
    val repository: HomeRepository,
    val applicationStateManager: ApplicationStateManager,
) {

    suspend fun getRecommendEvent(): Result<UiModelList<EventContentModel>> {
        return kotlin.runCatching {
            val response = repository.loadHomeOptions(full = true) as Response<Home.RecommendMuchOrderEvent>

            val rm = if (response.code() == HttpURLConnection.HTTP_OK)
                runCatching { response.body() }.getOrNull()
            else
                runCatching { Gson().fromJson(response.errorBody()?.string(), Home.RecommendMuchOrderEvent::class.java) }.getOrNull()

            if (rm == null || rm.isFailed) {
                throw AuthError2(rm?.code, rm?.message)
            }

            // nextToken is always null, so this list has no further page.
            UiModelList(
                items = DataModelMapper.convertEventItem(rm.payload, applicationStateManager.eventItemType, null),
                nextToken = null,
            )
        }
    }

    /** Java-callable form of [getRecommendEvent] (ReservationFlowContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("getRecommendEvent")
    suspend fun getRecommendEventBoxed(): Any? = getRecommendEvent()
}
