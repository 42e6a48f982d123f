/*
 * Sends a keyword recommendation request through AuthRepository and turns every failure into
 * AuthError; success returns nothing.
 */
package app.usecase

import com.google.gson.Gson
import analysis.error.AuthError
import jalvitro.mobile.domain.model.network.auth.Recommend
import app.api.AuthRepository

class RecommendUseCase(private val repository: AuthRepository) {
    @Throws(AuthError::class)
    suspend fun fetchRecommend(keyword: String) {
        // An empty keyword throws IllegalArgumentException before any request.
        require(keyword.isNotEmpty())
        val rq = Recommend.RQ(keyword)
        val data = repository.api.requestRecommend(rq)
        // On 200 the body is used, otherwise the error body is parsed as Recommend.RS with Gson; a
        // missing body or any exception yields null.
        val errData = try {
            if(data.code() == 200) {
                data.body()
            } else {
                data.errorBody()?.string()?.let { Gson().fromJson(it, Recommend.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }

        if (errData != null) {
            // A parsed response still fails when its isFailed flag is set, using its own code and
            // message.
            if (errData.isFailed) {
                throw AuthError(errData.code, errData.message)
            }
        } else {
            // With nothing parsed, the HTTP status code and message form the error.
            throw AuthError(data.code().toString(), data.message())
        }
    }
}
