/*
 * Deletes a reply for a given performance and turns the outcome into a Result. A 200 response is
 * read from the body, and any other status from its error body parsed with Gson. A missing,
 * unparseable or unsuccessful model becomes an AuthError, which runCatching captures.
 */
package app.usecase

import analysis.error.AuthError
import app.api.MyRepository as AccountRepository2
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.my.Reply
import javax.inject.Inject

class DeleteReplyUseCase @Inject constructor(
    private val repository: AccountRepository2,
) {
    suspend fun execute(
        performanceId: Long,
        replyId: Long
    ): Result<Unit> {
        return runCatching {
            val response = repository.api.deleteYeoshinTvReply(
                tvId = performanceId,
                replyId = replyId
            )
            // A failed response carries the same model in its error body
            val body: Reply.DeleteRs? = try {
                if (response.code() == 200) {
                    response.body()
                } else {
                    response.errorBody()?.string()?.let { Gson().fromJson(it, Reply.DeleteRs::class.java) }
                }
            } catch (e: Exception) {
                // Parse failures here fall through to AuthError(null) below instead of surfacing
                // the original exception.
                null
            }

            body?.let { baseRs ->
                if (baseRs.isSuccess) {
                    // This yields Unit, which is non-null, so the elvis throw below fires only
                    // when body is null.
                    return@let
                } else {
                    throw AuthError(baseRs.message)
                }
            } ?: throw AuthError(null)
        }
    }

    /** Java-callable form of [execute] (FetchContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("execute")
    suspend fun executeBoxed(performanceId: Long, replyId: Long): Any? = execute(performanceId, replyId)
}
