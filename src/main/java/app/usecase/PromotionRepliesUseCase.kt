package app.usecase

import analysis.error.AuthError
import app.api.MyRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.my.Promotion
import javax.inject.Inject

class PromotionRepliesUseCase @Inject constructor(
    private val repository: MyRepository,
) {
    suspend fun execute(ulid: String): Result<BaseModel> = runCatching {
        val response = repository.api.getPromotionRepliesMore(ulid)
        // A failed response carries the same model in its error body
        val body: BaseModel? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                // Error bodies are parsed as Promotion.RS, which must be a BaseModel to fit this
                // variable.
                response.errorBody()?.string()?.let { Gson().fromJson(it, Promotion.RS::class.java) }
            }
        } catch (e: Exception) {
            // Parse failures end in AuthError(null).
            null
        }

        body?.let { rs ->
            if (rs.isSuccess) {
                // Success returns the whole model, not a payload.
                rs
            } else {
                throw AuthError(rs.message)
            }
        } ?: throw AuthError(null)
    }

    /** Java-callable form of [execute] (ParseContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("execute")
    suspend fun executeBoxed(ulid: String): Any? = execute(ulid)
}
