package app.usecase

import com.google.gson.Gson
import analysis.error.AuthError
import jalvitro.mobile.domain.model.network.home.Home
import jalvitro.mobile.domain.repository.HomeRepository

/**
 * Every failure, including the AuthError thrown below, is returned as Result.failure.
 */
class HomeEventFetcher(val repository: HomeRepository) {
    suspend fun loadRecommendEventByHospital(id: Long) =
        runCatching {
            val response = repository.recommendEventByHospital(id)
            // A response that cannot be read or parsed counts as missing
            val rs = try {
                if (response.code() == 200) response.body() else response.errorBody()?.string()
                    ?.let {
                        Gson().fromJson(
                            it, Home.RecommendsEvent::class.java
                        )
                    }
            } catch (e: Exception) {
                null
            }
            // Failure throws AuthError with no code or message, so callers cannot tell an HTTP
            // error from isSuccess false.
            rs?.takeIf { it.isSuccess }?.payload
                ?: throw AuthError()
        }

    /** Java-callable form of [loadRecommendEventByHospital] (RetryContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("loadRecommendEventByHospital")
    suspend fun loadRecommendEventByHospitalBoxed(id: Long): Any? = loadRecommendEventByHospital(id)
}
