package app.usecase

import analysis.error.AuthError
import app.api.PaymentRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.payments.CardSecret

/**
 * 간편결제 보안코드 발급을 요청
 */
class RequestCardSecretUseCase(private val repository: PaymentRepository) {
    suspend fun requestCardSecret(pinSaltedBase64: String, saveSecret: Boolean): Result<Any> = runCatching {
        val payloadRQ = CardSecret.RQ(saveSecret = saveSecret, pin = pinSaltedBase64)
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
            // hence Result<Any>.
            it.takeIf { it.isSuccess }?.payload?.let { payload ->
                return Result.success(payload)
            }
        }
        // No server code or message is passed, so every failure here is a bare AuthError.
        throw AuthError()
    }
}
