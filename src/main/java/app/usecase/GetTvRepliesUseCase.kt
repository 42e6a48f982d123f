package app.usecase

import analysis.error.AuthError
import app.api.MyRepository as ReplyRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.my.Reply

/**
 * 회신 목록 가져오기
 */
class GetTvRepliesUseCase(private val repository: ReplyRepository){
    /**
     * A non-200 response whose error body parses with isSuccess true is still returned as success.
     */
    suspend fun getTvReplies(): Result<Reply.RS> = runCatching {
        val response = repository.api.getTvReplies()
        // 200이 아니면 에러 본문을 응답 모델로 해석하고, 실패 시 null
        val rs = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Reply.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        rs?.let {
            if(it.isSuccess) return Result.success(it)
        }
        // A missing or unparseable body throws with a null message, and runCatching turns this
        // into Result.failure.
        throw AuthError(rs?.message)
    }

    /** Java-callable form of [getTvReplies] (MembershipCheckContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("getTvReplies")
    suspend fun getTvRepliesBoxed(): Any? = getTvReplies()
}
