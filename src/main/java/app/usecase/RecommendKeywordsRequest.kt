/*
 * Looks up keyword recommendations for the keyword in a RecommendKeywords.RQ and returns them as a
 * Result. Status 200 reads the body, and other statuses parse the error body with Gson into the
 * same RS type. Only a decoded response that reports success yields its payload, and every failure
 * carries code "600" with a recommend-specific message.
 */
package app.usecase

import analysis.error.AuthError2
import app.api.SearchRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.PayloadRecommendKeywordMap
import jalvitro.mobile.domain.model.network.search.RecommendKeywords
import retrofit2.Response

class RecommendKeywordsRequest(private val repository: SearchRepository) {
    suspend fun fetchRecommendKeywords(rq: RecommendKeywords.RQ): Result<PayloadRecommendKeywordMap> {
        // This outer catch covers the network call; every failure path returns the
        // same code "600" error.
        return try {
            // Only the keyword field of the request is sent to the API.
            val response: Response<RecommendKeywords.RS> = repository.api.recommendKeywords(rq.keyword)

            try {
                // Malformed error JSON decodes to null here instead of throwing, so it reaches the
                // failure branch.
                val rs: RecommendKeywords.RS? = try {
                    when (response.code()) {
                        200 -> response.body()
                        else -> response.errorBody()?.string()?.let { Gson().fromJson(it, RecommendKeywords.RS::class.java) }
                    }
                } catch (e: Exception) {
                    null
                }

                // For example, a 404 whose error body says isSuccess false fails here, and so does
                // a null rs.
                if (rs?.isSuccess == true) {
                    Result.success(rs.payload)
                } else {
                    Result.failure(AuthError2("600", "Search RecommendKeywords Error"))
                }
            } catch (t: Exception) {
                Result.failure(AuthError2("600", "Search RecommendKeywords Error"))
            }
        } catch (e: Exception) {
            Result.failure(AuthError2("600", "Search RecommendKeywords Error"))
        }
    }

    /** Java-callable form of [fetchRecommendKeywords] (NullArgSuspendFourContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchRecommendKeywords")
    suspend fun fetchRecommendKeywordsBoxed(rq: RecommendKeywords.RQ): Any? = fetchRecommendKeywords(rq)
}
