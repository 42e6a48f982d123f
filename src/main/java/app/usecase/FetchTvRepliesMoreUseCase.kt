package app.usecase

import com.google.gson.Gson
import analysis.error.AuthError as AuthError2
import jalvitro.mobile.domain.model.network.my.Reply
import app.api.MyRepository as AccountRepository2

class FetchTvRepliesMoreUseCase(
    private val repository: AccountRepository2
) {

  /**
   * Fails with AuthError2 unless a result was read and reports success. With no readable result,
   * the error message is null.
   */
  suspend fun fetchTvRepliesMore(cursor: String): kotlin.Result<Reply.RS> =
      kotlin.runCatching {
        val response = repository.api.getTvRepliesMore(cursor)
        // Non-200 responses are read from the error body; an unreadable body counts as no result.
        val result = try {
          if (response.code() == 200) {
            response.body()
          } else {
            response.errorBody()?.string()?.let { Gson().fromJson(it, Reply.RS::class.java) }
          }
        } catch (e: Exception) {
          null
        }

        result?.takeIf { it.isSuccess } ?: throw AuthError2(result?.message)
      }

    /** Java-callable form of [fetchTvRepliesMore] (TemplateCacheContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchTvRepliesMore")
    suspend fun fetchTvRepliesMoreBoxed(cursor: String): Any? = fetchTvRepliesMore(cursor)
}
