package app.usecase

import jalvitro.mobile.domain.model.network.event.EventSearch
import retrofit2.Response

class SearchEventsCoroutine(
  private val useCase: IntegratedSearchUseCase,
  private val request: EventSearch.RQ,
) {

  /**
   * Returns the raw response; status and body are not checked here.
   */
  suspend operator fun invoke(): Response<EventSearch.RS> {
    return useCase.searchableEventFilterUseCase.searchEvents(request)
  }
}
