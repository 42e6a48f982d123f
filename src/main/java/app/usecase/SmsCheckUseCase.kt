package app.usecase

import analysis.error.AuthError2
import app.api.VerificationRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.verify.SmsCheck

/**
 * Each call gives a Result. Any throw, including a network error, becomes
 * Result.failure. Nothing propagates.
 */
class SmsCheckUseCase(private val repository: VerificationRepository) {
    suspend fun verifySms(request: SmsCheck.RQ): Result<Unit> = try {
        val response = repository.checkSmsCode(request)
        val rs = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(it, SmsCheck.RS::class.java)
                }
            }
        } catch (_: Exception) {
            null
        }

        val payload = rs?.takeIf { it.isSuccess }?.payload
        if (payload != null) {
            payload.result
            Result.success(Unit)
        } else {
            // Code and message are null when the reply had no readable body.
            throw AuthError2(rs?.code, rs?.message)
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /** Java-callable form of [verifySms] (SeatReserveContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("verifySms")
    suspend fun verifySmsBoxed(request: SmsCheck.RQ): Any? = verifySms(request)
}
