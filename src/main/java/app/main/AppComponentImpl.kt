package app.main

import android.content.Context
import android.net.ConnectivityManager
import app.auth.refresh.NetworkInterceptor
import app.auth.refresh.RefreshExceptionHandler
import app.common.LocalizedStringResolver
import app.endpoint.DeveloperApiConfig
import app.endpoint.WebviewUrlConfigurator
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.RecaptchaHelper
import app.remoteconfig.UserSession
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import jalvitro.mobile.config.JalviTroAppGlideModule
import jalvitro.mobile.domain.model.endpoint.ApiConfiguration
import jalvitro.mobile.domain.model.endpoint.TokenRefreshExceptionHandler
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.template.AppConfigRefreshViewTemplate

/**
 * The application's singleton component, written out. One instance is built per process by
 * ApplicationComponentSupplier. Singleton bindings are wrapped in DoubleCheck, so each is built
 * once, on its first get; RecaptchaHelper is unscoped and is built anew on every get.
 *
 * The binding ids in the comments are those of app.di4.SingletonProvider, whose cases these
 * providers follow.
 */
class AppComponentImpl(val holder: ApplicationContextModule) :
    JalviTroAppGlideModule.ModuleMarker,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /** Id 1: the API host the session builds its base URL from. */
    val apiConfiguration: Provider<Any> = DoubleCheck.provider(Provider<Any> {
        DeveloperApiConfig().apply { baseApiUrl = "https://api.clinic-app.example" }
    })

    /** Id 2: the web front and outsource URLs, both starting at their defaults. */
    val webviewUrlConfiguration: Provider<Any> = DoubleCheck.provider(Provider<Any> {
        // setFrontEndpoint(url) also resets the outsource URL to its default.
        WebviewUrlConfigurator().apply { setFrontEndpoint(WebviewUrlConfigurator.defaultFrontUrl()) }
    })

    /**
     * Id 0. UserSession needs only the two configurations; it must never come to depend on the
     * interceptor or a service, or resolving them would form a cycle.
     */
    val userSession: Provider<Any> = DoubleCheck.provider(Provider<Any> {
        UserSession(
            holder.context,
            apiConfiguration.get() as ApiConfiguration,
            webviewUrlConfiguration.get() as WebviewUrlConfiguration
        )
    })

    /** Id 4. */
    val applicationStateManager: Provider<Any> = DoubleCheck.provider(Provider<Any> {
        ApplicationStateManager().apply {
            // The value is in milliseconds, so this is a 3 second delay.
            delayMillis = 3_000L
            refreshViewTemplate = AppConfigRefreshViewTemplate(300, 300, 300)
            enabled = true
        }
    })

    /** Id 5. */
    val resourceManager: Provider<Any> = DoubleCheck.provider(Provider<Any> {
        LocalizedStringResolver(holder.context)
    })

    /** Id 8. */
    val tokenRefreshExceptionHandler: Provider<Any> = DoubleCheck.provider(Provider<Any> {
        RefreshExceptionHandler()
    })

    /** Id 7: every service is built with this interceptor. */
    val networkInterceptor: Provider<Any> = DoubleCheck.provider(Provider<Any> {
        // If the system hands back no ConnectivityManager, this cast throws, so the binding fails
        // rather than yielding an interceptor without one.
        NetworkInterceptor(
            holder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
            userSession.get() as UserSession,
            resourceManager.get() as LocalizedStringResolver,
            apiConfiguration.get() as ApiConfiguration,
            tokenRefreshExceptionHandler.get() as TokenRefreshExceptionHandler
        )
    })

    /** Unscoped: a new helper on every get. */
    val recaptchaHelperProvider: Provider<Any> = Provider<Any> { RecaptchaHelper(holder.context) }

    // The names the application and the Glide module read.
    val userSessionProvider: Provider<Any> get() = userSession
    val applicationStateManagerProvider: Provider<Any> get() = applicationStateManager

    /** No module binds the flag, so the set is empty and the fix stays enabled. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}

/** The application context the component was built with. */
val ApplicationContextModule.context: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
