/*
 * Loads recent search keywords and builds the Result by hand instead of using runCatching. Status
 * 200 reads the body, and other statuses parse the error body with Gson into the same RS type.
 * Only a decoded response that reports success yields its payload.
 */
package app.usecase

import analysis.error.AuthError2
import app.api.SearchRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.search.RecentKeywords
import retrofit2.Response

class RecentKeywordsRequest(private val repository: SearchRepository) {
    suspend fun fetchRecentKeywords(): Result<RecentKeywords.RS.Payload> {
        // This outer catch covers the network call; every failure path returns the
        // same code "600" error.
        return try {
            val response: Response<RecentKeywords.RS> = repository.api.recentKeywords()

            try {
                // An unreadable error body decodes to null instead of throwing, so it then takes
                // the failure branch.
                val rs: RecentKeywords.RS? = try {
                    when (response.code()) {
                        200 -> response.body()
                        else -> response.errorBody()?.string()?.let { Gson().fromJson(it, RecentKeywords.RS::class.java) }
                    }
                } catch (e: Exception) {
                    null
                }

                // A null response fails here in the same way as isSuccess false, for example a 200
                // with an empty body.
                if (rs?.isSuccess == true) {
                    Result.success(rs.payload)
                } else {
                    Result.failure(AuthError2("600", "Search RecentKeyword Error"))
                }
            } catch (t: Exception) {
                // Catches anything thrown while the Result is being built and returns the same
                // error.
                Result.failure(AuthError2("600", "Search RecentKeyword Error"))
            }
        } catch (e: Exception) {
            Result.failure(AuthError2("600", "Search RecentKeyword Error"))
        }
    }

    /** Java-callable form of [fetchRecentKeywords] (ThisOnlySuspendTwoContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchRecentKeywords")
    suspend fun fetchRecentKeywordsBoxed(): Any? = fetchRecentKeywords()
}
