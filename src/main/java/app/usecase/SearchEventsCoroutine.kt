package app.usecase

import jalvitro.mobile.domain.model.SearchablePayloadMap
import jalvitro.mobile.domain.model.network.event.EventSearch

class SearchEventsCoroutine(
  private val useCase: IntegratedSearchUseCase,
  private val request: EventSearch.RQ,
) {

  /**
   * Returns the searchable payload, null when the search did not succeed.
   */
  suspend operator fun invoke(): SearchablePayloadMap? {
    return useCase.searchableEventFilterUseCase.searchEvents(request)
  }
}
