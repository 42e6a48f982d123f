/*
 * Deletes recent search keywords by joining the request ids into one comma-separated parameter and
 * calling the search API. The reply is read from the body on a 200 and otherwise parsed from the
 * error body with Gson. Any failed call, failed parse or reply without isSuccess ends as the same
 * failure with code "600". The second method returns the same call boxed as Any? under the
 * unmangled JVM name.
 */
package app.usecase

import app.api.SearchRepository as SearchDataSource
import analysis.error.AuthError as AuthError2
import com.google.gson.Gson
import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.network.search.DeleteRecentKeywords

class DeleteRecentKeywordsUseCase(
    val repository: SearchDataSource
) {
    suspend fun deleteRecentKeywords(rq: DeleteRecentKeywords.RQ): Result<PayloadResult?> =
        try {

            // For example, ids 3 and 7 become "3,7".
            val param = rq.ids.joinToString(",")
            val response = repository.api.deleteRecentRewords(ids = param)
            // Non-200 replies are still parsed, because an error body may carry its own RS. A
            // parse exception here becomes null and so ends as a failure.
            val rs = try {
                if (response.code() == 200) response.body()
                else Gson().fromJson(response.errorBody()?.string(), DeleteRecentKeywords.RS::class.java)
            } catch (e: Exception) {
                null
            }
            // On success the payload itself may be null; it is passed on unchanged.
            if (rs != null && rs.isSuccess) Result.success(rs.payload)
            else Result.failure(AuthError2("600", "Search Delete RecentKeyword Error"))
        } catch (e: Exception) {
            Result.failure(AuthError2("600", "Search Delete RecentKeyword Error"))
        }

    /** Java-callable form of [deleteRecentKeywords] (SeatMapLoadContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("deleteRecentKeywords")
    suspend fun deleteRecentKeywordsBoxed(rq: DeleteRecentKeywords.RQ): Any? = deleteRecentKeywords(rq)
}
