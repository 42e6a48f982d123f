/*
 * Runs one TV search with the request's sort type and keyword through the search use case's TV
 * repository, and returns only the payload.
 */
package app.usecase

import com.google.gson.Gson
import jalvitro.mobile.domain.model.PayloadTvMap
import jalvitro.mobile.domain.model.network.tv.Tv

class SearchTvsCoroutine(
    private val service: IntegratedSearchUseCase,
    private val tvRequest: Tv.RQ,
) {
    suspend operator fun invoke(): PayloadTvMap? {
        val response = service.tvSearchUseCase.repository.api.searchTvs(tvRequest.sortType, tvRequest.keyword)

        // Error bodies are parsed with the same model; unreadable bodies give no payload
        val rs = try {
            if (response.code() == 200) {
                response.body()
            } else {
                val error = response.errorBody()?.string()
                error?.let { Gson().fromJson(it, Tv.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        // Null when the body, the parsed error or its payload is missing.
        return rs?.payload
    }
}
