/*
 * Requests one hospital's recommended events and reads the reply from the body on HTTP 200,
 * otherwise from the error body. It converts a successful payload using the current event item
 * type.
 */
package usecase

import analysis.error.AuthError2
import app.api.EventRepository
import app.remoteconfig.ApplicationStateManager
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.event.Event
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import java.net.HttpURLConnection
import javax.inject.Inject

/**
 * Events the server recommends from a skin log's hospital (EventService.getRecommendsHospitalEvents),
 * read like RecommendEventUseCase: non-200 bodies are parsed for the server's code and message.
 */
class GetRecommendHospitalEventUseCase @Inject constructor(
    val repository: EventRepository,
    private val applicationStateManager: ApplicationStateManager,
) {
    suspend operator fun invoke(hospitalId: Long): Result<List<EventContentModel>> = runCatching {
        val response = repository.api.getRecommendsHospitalEvents(hospitalId)
        // A body that cannot be read, or an error body Gson cannot parse, leaves rs null instead
        // of throwing.
        val rs = if (response.code() == HttpURLConnection.HTTP_OK)
            runCatching { response.body() }.getOrNull()
        else
            runCatching { Gson().fromJson(response.errorBody()?.string(), Event.RS::class.java) }.getOrNull()
        // A missing reply and a reply marked failed both throw AuthError2, with the server's code
        // and message when present, which runCatching returns as the failure.
        if (rs == null || rs.isFailed) {
            throw AuthError2(rs?.code, rs?.message)
        }
        DataModelMapper.convertEventItem(rs.payload, applicationStateManager.eventItemType, null)
    }
}
