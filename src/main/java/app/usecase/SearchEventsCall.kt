/*
 * Runs an event search by passing the request's fields as API parameters and returns the
 * SearchablePayloadMap payload or null. No Result wraps it, so exceptions from the API call reach
 * the caller, while parse failures and unsuccessful replies both give null.
 */
package app.usecase

import app.api.EventRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.SearchablePayloadMap
import jalvitro.mobile.domain.model.network.event.EventSearch

class SearchEventsCall(
    val repository: EventRepository
) {

    suspend fun searchEvents(rq: EventSearch.RQ): SearchablePayloadMap? {
        // queryPlaces and queryMetaProperties feed the place and metaIds parameters; other fields
        // keep their names.
        val response = repository.api.searchableEvents(
            sort = rq.sort,
            reservation = rq.reservation,
            latitude = rq.latitude,
            longitude = rq.longitude,
            query = rq.query,
            place = rq.queryPlaces,
            order = rq.order,
            consultation = rq.consultation,
            metaIds = rq.queryMetaProperties
        )
        val searchResponse: EventSearch.SearchableResponse? = try {
            if (response.code() == 200) response.body()
            else {
                response.errorBody()?.string()?.let { dataString ->
                    Gson().fromJson(dataString, EventSearch.SearchableResponse::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }
        // Null covers a missing body, isSuccess false, or a null payload.
        val result = searchResponse?.takeIf { it.isSuccess }
            ?.payload

        return result
    }
}
