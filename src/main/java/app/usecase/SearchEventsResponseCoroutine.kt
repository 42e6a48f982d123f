/*
 * Runs an event search through the integrated use case and unwraps the reply's payload. It yields
 * null when the reply cannot be read or carries no payload.
 */
package app.usecase

import com.google.gson.Gson
import jalvitro.mobile.domain.model.PayloadEventMap
import jalvitro.mobile.domain.model.network.event.EventSearch
import retrofit2.Response

class SearchEventsResponseCoroutine(
  private val useCase: IntegratedSearchUseCase,
  private val request: EventSearch.RQ,
) {

  suspend operator fun invoke(): PayloadEventMap? {
    return useCase.eventSearchUseCase.searchEvents(request)
      .parseOrNull<EventSearch.RS>()
      ?.payload
  }
}

/**
 * Body of a 200 response, otherwise the error body parsed with Gson; null when reading fails.
 */
private inline fun <reified T : Any> Response<*>.parseOrNull(): T? {
  val result = try {
    // Only status 200 takes the typed body; any other code is read from the error body instead.
    if (code() == 200) {
      body()
    } else {
      errorBody()?.string()?.let { Gson().fromJson(it, T::class.java) }
    }
  } catch (e: Exception) {
    null
  }
  return result as T?
}
