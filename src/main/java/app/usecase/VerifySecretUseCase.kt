package app.usecase

import com.google.gson.Gson
import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.network.payments.VerifySecret
import app.api.PaymentRepository
import analysis.error.AuthError2

/**
 * 정상 응답(200)과 에러 응답 모두에서 ResultRS 바디를 파싱한다.
 * 성공 응답이 아니거나 payload가 없으면 AuthError2로 실패 처리한다.
 */
class VerifySecretUseCase(
    val repository: PaymentRepository
) {
    /**
     * Read or parse failures become null below, so they are reported as AuthError2 rather than as
     * their own exception.
     */
    suspend fun verifySecret(secret: String): Result<PayloadResult> {
        return runCatching {
            val response = repository.api.requestVerifySecret(VerifySecret.RQ(secret))
            val rs: ResultRS? = try {
                if (response.code() == 200) {
                    response.body()
                } else {
                    response.errorBody()?.string()?.let { Gson().fromJson(it, ResultRS::class.java) }
                }
            } catch (e: Exception) {
                null
            }

            // A parsed body whose isSuccess is false fails the same way as no body.
            val payload = rs?.takeIf { it.isSuccess }?.payload
            payload ?: throw AuthError2(null, null)
        }
    }

    /** Java-callable form of [verifySecret] (ConvertContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("verifySecret")
    suspend fun verifySecretBoxed(secret: String): Any? = verifySecret(secret)
}
