package app.usecase

import com.google.gson.Gson
import analysis.error.AuthError
import app.api.EventRepository
import jalvitro.mobile.domain.model.network.event.SalesProductOption

/**
 * Every failure, including the AuthError thrown below, is returned as Result.failure.
 */
class SalesProductOptionFetcher(val repository: EventRepository) {
    suspend fun loadSalesProductOption(id: Long) =
        runCatching {
            val response = repository.api.getSalesProductOption(id)
            // A response that cannot be read or parsed counts as missing
            val rs = try {
                // Non-200 error bodies are parsed as SalesProductOption.RS so the server message
                // can reach the AuthError.
                if (response.code() == 200) response.body() else
                    response.errorBody()?.string()?.let {
                        Gson().fromJson(it, SalesProductOption.RS::class.java)
                    }
            } catch (e: Exception) {
                null
            }
            // Only the message is passed on, and it is null when nothing could be parsed.
            rs?.takeIf { it.isSuccess }?.payload
                ?: throw AuthError(rs?.message)
        }

    /** Java-callable form of [loadSalesProductOption] (PollContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("loadSalesProductOption")
    suspend fun loadSalesProductOptionBoxed(id: Long): Any? = loadSalesProductOption(id)
}
