/*
 * Starts an identity request with the given model and returns the full IdentityDanal.RS on
 * success, not just its payload. A thrown call, an unreadable or unparsable body, or isSuccess
 * false all end as a failed Result.
 */
package app.usecase

import analysis.error.AuthError as AuthError2
import app.api.VerificationRepository as ConfigRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.verify.IdentityDanal

class IdentityDanalRequester(private val repository: ConfigRepository) {

    suspend fun execute(rq: IdentityDanal.RQ): Result<Any> =
        runCatching {
            with(repository) {
                val response = api.requestIdentityDanal(model = rq)
                val body = try {
                    // Error bodies are parsed as the same response type so the server's code and
                    // message reach the AuthError2 below.
                    if (response.code() == 200) response.body() else response.errorBody()?.string()?.let {
                        Gson().fromJson(it, IdentityDanal.RS::class.java)
                    }
                } catch (e: Exception) {
                    null
                }

                body?.takeIf { it.isSuccess }?.let { return Result.success(it) }
                throw AuthError2(code = body?.code, message = body?.message)
            }
        }

    /** Java-callable form of [execute] (NullArgSuspendOwnerContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("execute")
    suspend fun executeBoxed(rq: IdentityDanal.RQ): Any? = execute(rq)
}
