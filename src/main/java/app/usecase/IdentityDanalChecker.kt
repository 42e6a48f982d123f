/*
 * Sends an identity check request and returns the whole parsed body when it reports success. Both
 * 200 and error bodies are read as Profiles.RS, so one isSuccess test covers them. Any thrown
 * error, or a body that is missing, unparsable or unsuccessful, yields a failed Result.
 */
package app.usecase

import analysis.error.AuthError as AuthError2
import app.api.VerificationRepository as ConfigRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.members.Profiles
import jalvitro.mobile.domain.model.network.verify.IdentityDanal

class IdentityDanalChecker(private val repository: ConfigRepository) {

    suspend fun execute(rq: IdentityDanal.RQ): Result<Any> =
        runCatching {
            with(repository) {
                val response = api.requestIdentityDanalCheck(model = rq)
                val body = try {
                    if (response.code() == 200) response.body() else response.errorBody()?.string()?.let {
                        Gson().fromJson(it, Profiles.RS::class.java)
                    }
                } catch (e: Exception) {
                    null
                }

                body?.takeIf { it.isSuccess }?.let { return Result.success(it) }
                // Both fields are null when nothing was parsed, for example when the error body is
                // unreadable.
                throw AuthError2(code = body?.code, message = body?.message)
            }
        }

    /** Java-callable form of [execute] (RefundContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("execute")
    suspend fun executeBoxed(rq: IdentityDanal.RQ): Any? = execute(rq)
}
