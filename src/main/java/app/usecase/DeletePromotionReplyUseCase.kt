/*
 * Deletes one reply on a promotion through the account API and reports the outcome as a Result,
 * turning any non-success response into an AuthError carried as a failure.
 */
package app.usecase

import app.api.MyRepository as AccountRepository2
import analysis.error.AuthError
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.my.Promotion

class DeletePromotionReplyUseCase(private val repository: AccountRepository2) {
    suspend fun deletePromotionReply(promotionId: Long, replyId: Long): Result<Unit?> {
        return runCatching {
            val response = repository.api.deletePromotionReply(promotionId, replyId)
            val rs = try {
                // A 200 uses the parsed body; any other status parses the error body as
                // Promotion.DeleteRs, and an exception while reading or parsing gives null.
                if (response.code() == 200) response.body() else response.errorBody()?.string()?.let { Gson().fromJson(it, Promotion.DeleteRs::class.java) }
            } catch (e: Exception) {
                null
            }

            val successData = rs?.takeIf { it.isSuccess }
            // Success returns Unit from the runCatching block; otherwise AuthError holds the
            // parsed message, which is null when nothing parsed.
            successData?.let { return@runCatching }
            ?: run { throw AuthError(rs?.message) }
        }
    }

    /** Java-callable form of [deletePromotionReply] (ZeroLongPairSuspendContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("deletePromotionReply")
    suspend fun deletePromotionReplyBoxed(promotionId: Long, replyId: Long): Any? = deletePromotionReply(promotionId, replyId)
}
