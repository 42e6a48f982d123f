package app.usecase

import analysis.error.AuthError
import app.api.PaymentRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.PayloadQuestResult
import jalvitro.mobile.domain.model.network.payments.CardSecret

/**
 * 간편결제 보안코드 발급을 요청
 */
class RequestCardSecretUseCase(private val repository: PaymentRepository) {
    // While ordering the secret is only checked, not saved, so skipSecret follows isOrdering.
    suspend fun requestCardSecret(secret: String, isOrdering: Boolean): Result<PayloadQuestResult> = runCatching {
        val payloadRQ = CardSecret.RQ(skipSecret = isOrdering, secret = secret)
        val response = repository.api.requestCardSecret(payloadRQ)
        val rs = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, CardSecret.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        rs?.let {
            // A success response without a payload still fails. Only the payload is returned,
            // hence Result<PayloadQuestResult>.
            it.takeIf { it.isSuccess }?.payload?.let { payload ->
                return Result.success(payload)
            }
        }
        // No server code or message is passed, so every failure here is a bare AuthError.
        throw AuthError()
    }

    /** Java-callable form of [requestCardSecret] (TicketPriceContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("requestCardSecret")
    suspend fun requestCardSecretBoxed(secret: String, isOrdering: Boolean): Any? = requestCardSecret(secret, isOrdering)
}
