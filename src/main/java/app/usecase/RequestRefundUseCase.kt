package app.usecase

import analysis.error.AuthError
import app.api.SystemCashesRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.selsadex.RequestRefund
import jalvitro.mobile.domain.model.template.SelsaDexRefundStatusTemplate
import javax.inject.Inject

class RequestRefundUseCase @Inject constructor(
    private val repository: SystemCashesRepository,
) {
    suspend fun execute(): Result<SelsaDexRefundStatusTemplate> = runCatching {
        val response = repository.api.requestRefund()
        // A failed response carries the same model in its error body
        val body: RequestRefund.RS? = try {
            // Only 200 reads the typed body; other codes are parsed from the error body.
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, RequestRefund.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }

        // On failure, or a null refund status, throws AuthError with the server code and message.
        body?.let { rs ->
            rs.payload.selsaDexRefundStatus
                .takeIf { rs.isSuccess }
                ?: throw AuthError(code = rs.code, message = rs.message)
        } ?: throw AuthError()
    }

    /** Java-callable form of [execute] (SaveContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("execute")
    suspend fun executeBoxed(): Any? = execute()
}
