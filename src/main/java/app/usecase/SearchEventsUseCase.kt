/*
 * Sends an event search through the repository's API and returns the raw Retrofit response
 * unparsed.
 */
package app.usecase

import app.api.EventRepository
import jalvitro.mobile.domain.model.network.event.EventSearch
import retrofit2.Response

class SearchEventsUseCase(
    val repository: EventRepository
) {
    suspend fun searchEvents(rq: EventSearch.RQ): Response<EventSearch.RS> {
        // The arguments are positional, so their order must match the API method's parameter
        // order.
        return repository.api
            .searchEvents (rq.sort,
                rq.reservation,
                rq.latitude,
                rq.longitude,
                rq.query,
                rq.queryPlaces,
                rq.order,
                rq.consultation,
                rq.queryMetaProperties
            )
    }
}
