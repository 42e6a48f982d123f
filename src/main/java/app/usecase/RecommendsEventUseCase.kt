/*
 * Loads the home recommended-event response and turns it into a Result. A 200 body, or an error
 * body parsed with Gson into the same model, is accepted only when isSuccess is true. Everything
 * else fails with AuthError.
 */
package app.usecase

import analysis.error.AuthError
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.repository.HomeRepository
import retrofit2.Response

class RecommendsEventUseCase(
    private val repository: HomeRepository
) {
    suspend fun fetchRecommendsEvent(): Result<Home.RecommendsEvent> {
        return kotlin.runCatching {
            val rs =  repository.loadHomeRecommends() as Response<Home.RecommendsEvent>

            // Any exception while reading or parsing the body gives null, so an unreadable
            // response ends as AuthError, not as a parse error.
            val response = try {
                if (rs.code() == 200) {
                    rs.body()
                } else {
                    val error = rs.errorBody()?.string()
                    error?.let { Gson().fromJson(it, Home.RecommendsEvent::class.java) }
                }
            } catch (e: Exception) {
                null
            }

            // A null response and an isSuccess of false both reach the elvis and throw AuthError;
            // runCatching turns that into Result.failure.
            return@runCatching response?.let {
                if (!it.isSuccess) {
                    null
                } else {
                    it
                }
            } ?: throw AuthError()
        }
    }

    /** Java-callable form of [fetchRecommendsEvent] (WriteContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchRecommendsEvent")
    suspend fun fetchRecommendsEventBoxed(): Any? = fetchRecommendsEvent()
}
