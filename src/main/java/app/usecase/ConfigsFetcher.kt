/*
 * Asks the notifications API for the configs of one type and returns the payload of a successful
 * response. Every other outcome, including thrown network errors, ends as a failed Result because
 * all the work runs inside runCatching.
 */
package app.usecase

import analysis.error.AuthError as AuthError2
import app.api.NotificationsRepository as NotificationsDataSource
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.notification.Configs

class ConfigsFetcher(private val repository: NotificationsDataSource) {

    suspend fun execute(rq: Configs.RQ): Result<Any> =
        runCatching {
            with(repository) {
                val response = api.configsOff(configType = rq.configType)
                val body = try {
                    // A non-200 error body is read as the same Configs.RS shape, so its isSuccess
                    // flag decides the outcome; a body that can't be read or parsed becomes null
                    // and fails.
                    if (response.code() == 200) response.body() else response.errorBody()?.string()?.let {
                        Gson().fromJson(it, Configs.RS::class.java)
                    }
                } catch (e: Exception) {
                    null
                }

                // runCatching and with are inline, so this return leaves execute directly.
                return with(body) {
                    val payload = this?.takeIf { it.isSuccess }?.payload
                    when {
                        payload != null -> Result.success(payload)
                        else -> throw AuthError2()
                    }
                }
            }
        }

    /** Java-callable form of [execute] (NullArgSuspendContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("execute")
    suspend fun executeBoxed(rq: Configs.RQ): Any? = execute(rq)
}
