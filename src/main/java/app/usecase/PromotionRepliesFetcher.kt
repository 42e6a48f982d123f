/*
 * Fetches promotion replies and returns the outcome as a Result. Only status 200 uses the response
 * body. Any other status parses the error body as Promotion.RS, and an exception while reading or
 * parsing leaves no response.
 */
package app.usecase

import com.google.gson.Gson
import app.api.MyRepository
import analysis.error.AuthError
import jalvitro.mobile.domain.model.network.my.Promotion

class PromotionRepliesFetcher(val repository: MyRepository) {

    suspend operator fun invoke() = runCatching {
        val response = repository.api.getPromotionReplies()
        val rs = try {
            when {
                response.code() == 200 -> response.body()
                else -> response.errorBody()?.string()?.let { Gson().fromJson(it, Promotion.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        // A missing or unsuccessful response throws AuthError carrying the server message, if
        // there is one, and runCatching turns it into a failure.
        rs?.takeIf { it.isSuccess } ?: throw AuthError(rs?.message)
    }

    /** Java-callable form of [invoke] (FilterContinuation): the Result comes back boxed. No evidence beyond that continuation. */
    suspend fun fetchPromotionReplies(): Any? = invoke()
}
