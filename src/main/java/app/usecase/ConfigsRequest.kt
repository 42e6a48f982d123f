package app.usecase

import analysis.error.AuthError as AuthError2
import app.api.NotificationsRepository as NotificationsDataSource
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.notification.Configs
import retrofit2.Response

class ConfigsRequest(private val repository: NotificationsDataSource) {
    suspend fun fetchConfigs(): Result<Configs.RS.Payload> {
        return Result.runCatching {
            // A failed call is caught by runCatching and returned as a failure.
            val response: Response<Configs.RS> = repository.api.configs()

            // An error body that cannot be read or parsed becomes null.
            val rs: Configs.RS? = try {
                when (response.code()) {
                    200 -> response.body()
                    else -> response.errorBody()?.string()?.let { Gson().fromJson(it, Configs.RS::class.java) }
                }
            } catch (e: Exception) {
                null
            }

            // A null payload fails even when isSuccess is true; the error carries no details.
            rs?.takeIf { it.isSuccess }?.payload ?: throw AuthError2()
        }
    }

    /** Java-callable form of [fetchConfigs] (ThisOnlySuspendThreeContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchConfigs")
    suspend fun fetchConfigsBoxed(): Any? = fetchConfigs()
}
