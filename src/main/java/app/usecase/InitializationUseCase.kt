/*
 * Fetches initialization data and, on success, returns its payload after pointing the shared
 * WebviewUrlConfiguration at a front-end endpoint. The response model comes from the body on a 200
 * and from the Gson-parsed error body otherwise. A null, unparseable or unsuccessful model becomes
 * an AuthError inside the Result. The endpoint chosen depends on whether UserSession preferences
 * hold a stored API URL override.
 */
package app.usecase

import analysis.error.AuthError
import app.remoteconfig.UserSession
import app.api.SetupRepository as DashboardRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.network.setup.Initializations
import javax.inject.Inject

class InitializationUseCase @Inject constructor(
    private val repository: DashboardRepository,
    private val pref: UserSession,
    private val webviewUrlConfiguration: WebviewUrlConfiguration
) {
    suspend fun execute(): Result<Initializations.RS.Payload> = runCatching {
        val response = repository.api.initialization()
        // A failed response carries the same model in its error body
        val body: Initializations.RS? = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Initializations.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }

        // apply returns the payload itself, so the endpoint update is a side effect and the
        // payload is the Result value.
        body?.takeIf { it.isSuccess }?.let { rs ->
            rs.payload.apply {
                val overrideBaseApiUrl = pref.prefs.getString("override_base_api_url", "")
                // Any non-empty stored API override switches to the stored front URL, falling back
                // to the default configuration's front domain when that key is absent.
                when (!overrideBaseApiUrl.isNullOrEmpty()) {
                    true -> {
                        val defaultConfiguration = pref.webviewUrlConfiguration
                        webviewUrlConfiguration.setFrontEndpoint(
                            pref.prefs.getString(
                                "override_base_front_url",
                                defaultConfiguration.webFrontUrl.domain
                            ) ?: defaultConfiguration.webFrontUrl.domain
                        )
                    }
                    false -> {
                        webviewUrlConfiguration.setFrontEndpoint(appVersion)
                    }
                }
            }
        } ?: throw AuthError()
    }

    /** Java-callable form of [execute] (ResolveContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("execute")
    suspend fun executeBoxed(): Any? = execute()
}
