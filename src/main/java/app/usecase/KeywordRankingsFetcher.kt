/*
 * Fetches the keyword rankings and returns their payload, which the Result type allows to be null.
 * Here a try/catch is used instead of runCatching. Every failure gets the same AuthError2 with
 * code "600", whether the body was unsuccessful or the call threw, so callers can't tell those
 * cases apart.
 */
package app.usecase

import analysis.error.AuthError as AuthError2
import app.api.SearchRepository as SearchDataSource
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.search.KeywordRankings

class KeywordRankingsFetcher(private val repository: SearchDataSource) {

    suspend fun execute(): Result<Any?> =
        try {
            with(repository) {
                val response = api.keywordRankings()
                val body = try {
                    if (response.code() == 200) response.body() else response.errorBody()?.string()?.let {
                        Gson().fromJson(it, KeywordRankings.RS::class.java)
                    }
                } catch (e: Exception) {
                    null
                }

                // Success depends only on isSuccess; the payload itself isn't checked.
                body?.takeIf { it.isSuccess }?.let { return Result.success(it.payload) }
                Result.failure(AuthError2(code = "600", message = "Search Keyword Ranking Error"))
            }
        } catch (e: Exception) {
            Result.failure(AuthError2(code = "600", message = "Search Keyword Ranking Error"))
        }

    /** Java-callable form of [execute] (ThisOnlySuspendContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("execute")
    suspend fun executeBoxed(): Any? = execute()
}
