package app.main

import analytics.AmplitudeFirebaseTracker
import analytics.AppsFlyerTracker
import analytics.BrazeTracker
import analytics.FacebookTracker
import analytics.LoggingTracker
import analytics2.AnalyticsHub
import android.content.Context
import android.net.ConnectivityManager
import app.api.AuthRepository
import app.api.DomainRepository
import app.api.EventRepository
import app.api.HospitalMapRepository
import app.api.HospitalRepository
import app.api.LikeRepository
import app.api.PaymentRepository
import app.api.ReportRepository
import app.api.ReservationRepository
import app.api.ValidateRepository
import app.api.BannerRepository
import app.api.ExploreRepositoryImpl
import app.api.FaceAnalysesRepository
import app.api.HomeRepositoryImpl
import app.api.IxviNixRepository
import app.api.MediaRepository
import app.api.MembersRepository
import app.api.MyRepository
import app.api.NaverMapRepository
import app.api.NotificationsRepository
import app.api.ReviewRepository
import app.api.ScrapRepository
import app.api.SearchRepository
import app.api.SetupRepository
import app.api.TermsRepository
import app.api.ThemeRepository
import app.api.TicketRepository
import app.api.TvRepository
import app.api.ZendeskRepository
import app.di.ApiServiceFactory
import app.di.PrefsHolder
import app.loading.LoadingStatus
import app.remoteconfig.AppConfigProvider
import app.remoteconfig.RemoteConfigReaderKt
import app.remoteconfig.SplashImageRepository
import app.storage.PreferenceStorage
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import jalvitro.mobile.R
import jalvitro.mobile.data.network.api.AuthService
import jalvitro.mobile.data.network.api.EventService
import jalvitro.mobile.data.network.api.ExploreService
import jalvitro.mobile.data.network.api.HospitalService
import jalvitro.mobile.data.network.api.BannerService
import jalvitro.mobile.data.network.api.FaceAnalysesService
import jalvitro.mobile.data.network.api.HomeService
import jalvitro.mobile.data.network.api.MediaService
import jalvitro.mobile.data.network.api.MembersService
import jalvitro.mobile.data.network.api.MyService
import jalvitro.mobile.data.network.api.ReviewService
import jalvitro.mobile.data.network.api.ScrapService
import jalvitro.mobile.data.network.api.SetupService
import jalvitro.mobile.data.network.api.TermsService
import jalvitro.mobile.data.network.api.TvService
import jalvitro.mobile.data.network.api.ZendeskService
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
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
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
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    GeneratedComponent,
    // Hilt's public wrapper of ActivityRetainedComponentManager's (package-private) entry point.
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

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

    // The data layer's singletons (app.di4.SingletonProvider's service and repository cases):
    // services come from ApiServiceFactory with the session and the interceptor, so they reach
    // the session's API base URL; each repository gets the application context, its service
    // and the session.
    private val session: UserSession get() = userSession.get() as UserSession
    private val interceptor: NetworkInterceptor get() = networkInterceptor.get() as NetworkInterceptor
    private fun <T> service(clazz: Class<T>, base: String): T =
        ApiServiceFactory.createService(session, interceptor, clazz, base)

    /** The preferences DataStore the use cases keep their state in. */
    val preferenceStorage: Provider<PreferenceStorage> = DoubleCheck.provider(Provider {
        PreferenceStorage(with(PrefsHolder) { holder.context.dataStore })
    })
    /** The loading state the screens' view models share (LoadingStatus is a @Singleton). */
    val loadingStatus: Provider<LoadingStatus> = DoubleCheck.provider(Provider { LoadingStatus() })
    val appConfigProvider: Provider<AppConfigProvider> = DoubleCheck.provider(Provider { AppConfigProvider() })
    val remoteConfigReader: Provider<RemoteConfigReaderKt> = DoubleCheck.provider(Provider { RemoteConfigReaderKt() })
    val splashImageRepository: Provider<SplashImageRepository> =
        DoubleCheck.provider(Provider { SplashImageRepository(holder.context) })

    val mediaRepository: Provider<MediaRepository> = DoubleCheck.provider(Provider {
        MediaRepository(holder.context, service(MediaService::class.java, "/media/"), session)
    })
    val setupRepository: Provider<SetupRepository> = DoubleCheck.provider(Provider {
        SetupRepository(holder.context, service(SetupService::class.java, "/setup/"), session)
    })
    val zendeskRepository: Provider<ZendeskRepository> = DoubleCheck.provider(Provider {
        ZendeskRepository(holder.context, service(ZendeskService::class.java, "/zendesk/"), session)
    })
    val membersRepository: Provider<MembersRepository> = DoubleCheck.provider(Provider {
        MembersRepository(holder.context, service(MembersService::class.java, "/members/"), session)
    })
    val faceAnalysesRepository: Provider<FaceAnalysesRepository> = DoubleCheck.provider(Provider {
        FaceAnalysesRepository(holder.context, service(FaceAnalysesService::class.java, "/face-analyses/"), session)
    })
    val termsRepository: Provider<TermsRepository> = DoubleCheck.provider(Provider {
        TermsRepository(holder.context, service(TermsService::class.java, "/terms/"), session)
    })
    val searchRepository: Provider<SearchRepository> = DoubleCheck.provider(Provider {
        SearchRepository(holder.context, ApiServiceFactory.createSearchService(session, interceptor), session)
    })
    val authRepository: Provider<AuthRepository> = DoubleCheck.provider(Provider {
        AuthRepository(holder.context, service(AuthService::class.java, "/auth/"), session)
    })
    val scrapRepository: Provider<ScrapRepository> = DoubleCheck.provider(Provider {
        ScrapRepository(holder.context, service(ScrapService::class.java, "/scraps/"), session)
    })
    val myRepository: Provider<MyRepository> = DoubleCheck.provider(Provider {
        MyRepository(holder.context, service(MyService::class.java, "/"), session)
    })
    val tvRepository: Provider<TvRepository> = DoubleCheck.provider(Provider {
        TvRepository(holder.context, service(TvService::class.java, "/"), session)
    })
    val reviewRepository: Provider<ReviewRepository> = DoubleCheck.provider(Provider {
        ReviewRepository(holder.context, service(ReviewService::class.java, "/treatment-reviews/"), session)
    })
    val bannerRepository: Provider<BannerRepository> = DoubleCheck.provider(Provider {
        ApiServiceFactory.provideBannerRepository(holder.context, service(BannerService::class.java, "/banners/"), session)
    })
    val notificationsRepository: Provider<NotificationsRepository> = DoubleCheck.provider(Provider {
        ApiServiceFactory.provideNotificationsRepository(
            holder.context, ApiServiceFactory.createNotificationsService(session, interceptor), session
        )
    })
    val ixviNixRepository: Provider<IxviNixRepository> = DoubleCheck.provider(Provider {
        IxviNixRepository(ApiServiceFactory.createIxviNixService(session, interceptor), session)
    })
    val homeRepository: Provider<HomeRepositoryImpl> = DoubleCheck.provider(Provider {
        ApiServiceFactory.provideHomeRepository(service(HomeService::class.java, "/"), session)
    })

    val exploreRepository: Provider<ExploreRepositoryImpl> = DoubleCheck.provider(Provider {
        ApiServiceFactory.provideExploreRepository(holder.context, service(ExploreService::class.java, "/"), session)
    })
    val themeRepository: Provider<ThemeRepository> = DoubleCheck.provider(Provider {
        ThemeRepository(ApiServiceFactory.createThemeService(session, interceptor), session)
    })
    /** The reverse geocoder's repository: its service alone points at the map API's own host. */
    val naverMapRepository: Provider<NaverMapRepository> = DoubleCheck.provider(Provider {
        ApiServiceFactory.provideNaverMapRepository(
            holder.context, ApiServiceFactory.createNaverMapService(session, interceptor), session
        )
    })
    val ticketRepository: Provider<TicketRepository> = DoubleCheck.provider(Provider {
        TicketRepository(ApiServiceFactory.createTicketService(session, interceptor), session)
    })

    val domainRepository: Provider<DomainRepository> = DoubleCheck.provider(Provider {
        ApiServiceFactory.provideDomainRepository(holder.context, ApiServiceFactory.createDomainService(session, interceptor), session)
    })
    val eventRepository: Provider<EventRepository> = DoubleCheck.provider(Provider {
        ApiServiceFactory.provideEventRepository(holder.context, service(EventService::class.java, "/"), session)
    })
    val hospitalRepository: Provider<HospitalRepository> = DoubleCheck.provider(Provider {
        ApiServiceFactory.provideHospitalRepository(holder.context, service(HospitalService::class.java, "/hospitals/"), session)
    })
    val paymentRepository: Provider<PaymentRepository> = DoubleCheck.provider(Provider {
        PaymentRepository(holder.context, ApiServiceFactory.createPaymentService(session, interceptor), session)
    })
    val reportRepository: Provider<ReportRepository> = DoubleCheck.provider(Provider {
        ReportRepository(holder.context, ApiServiceFactory.createReportService(session, interceptor), session)
    })
    val reservationRepository: Provider<ReservationRepository> = DoubleCheck.provider(Provider {
        ReservationRepository(ApiServiceFactory.createReservationService(session, interceptor), session)
    })
    val validateRepository: Provider<ValidateRepository> = DoubleCheck.provider(Provider {
        ValidateRepository(ApiServiceFactory.createValidateService(session, interceptor), session)
    })

    val hospitalMapRepository: Provider<HospitalMapRepository> = DoubleCheck.provider(Provider {
        ApiServiceFactory.provideHospitalMapRepository(
            holder.context, ApiServiceFactory.createHospitalMapService(session, interceptor), session
        )
    })
    val likeRepository: Provider<LikeRepository> = DoubleCheck.provider(Provider {
        ApiServiceFactory.provideLikeRepository(holder.context, ApiServiceFactory.createLikeService(session, interceptor), session)
    })

    // The trackers AnalyticsHub logs to (app.di4.SingletonProvider's ids 9 to 13).

    /**
     * Id 10, unscoped: each get builds a new Amplitude client and registers one more shutdown
     * hook, which flushes that client's queued events as the process ends.
     */
    val amplitudeProvider: Provider<Amplitude> = Provider {
        val tracker = Amplitude(Configuration(holder.context.getString(R.string.amplitude_api_key), holder.context))
        Runtime.getRuntime().addShutdownHook(Thread { tracker.flush() })
        tracker
    }

    /**
     * Id 12: AppsFlyer is started once, with its dev key and invite one-link from the resources,
     * before the tracker wraps the SDK's shared instance. The attribution listener the app passes
     * only logs what it gets, so none is passed here.
     */
    private fun appsFlyerTracker(context: Context): AppsFlyerTracker {
        AppsFlyerLib.getInstance().init(context.getString(2132017306), null, context)
        AppsFlyerLib.getInstance().setAppInviteOneLink(context.getString(2132017307))
        AppsFlyerLib.getInstance().start(context)
        AppsFlyerLib.getInstance().setDebugLog(false)
        return AppsFlyerTracker(context, AppsFlyerLib.getInstance())
    }

    /** The analytics hub every view model logs through (AppViewModel.attributionToolManager). */
    val analyticsHub: Provider<AnalyticsHub> = DoubleCheck.provider(Provider {
        val context = holder.context
        AnalyticsHub(
            context,
            session,
            // Id 9: Firebase Analytics' process-wide instance (Firebase.analytics is the same one,
            // got through the default FirebaseApp's context).
            AmplitudeFirebaseTracker(context, FirebaseAnalytics.getInstance(context)),
            AmplitudeFirebaseTracker(context, amplitudeProvider.get()),
            LoggingTracker(),
            // Id 11: Braze's shared instance, configured by the application.
            BrazeTracker(Braze.getInstance(context), context),
            appsFlyerTracker(context),
            // Id 13: a new Facebook app events logger. On a device facebook-core's FacebookInitProvider
            // (merged manifest) has initialized the SDK before the application starts; Robolectric
            // installs no content providers, so the same initialization is done here when missing.
            FacebookTracker(context, AppEventsLogger.newLogger(context.also {
                @Suppress("DEPRECATION")
                if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(it)
            }))
        )
    })

    /** The SMS and e-mail verification calls (VerifyService under /verify/), with an App Check token per call. */
    val verificationRepository: Provider<app.api.VerificationRepository> = DoubleCheck.provider(Provider {
        app.api.VerificationRepository(holder.context, ApiServiceFactory.createVerifyService(session, interceptor), session,
            remoteConfigReader.get(), app.common.AppCheckTokenFetcher())
    })
    /** The terms list of the sign-up and the skin log main's weather (EtcService under /). */
    val etcRepository: Provider<app.api.EtcRepository> = DoubleCheck.provider(Provider {
        ApiServiceFactory.provideEtcRepository(holder.context, service(jalvitro.mobile.data.network.api.EtcService::class.java, "/"), session)
    })

    /** The member's cash and refunds (SystemCashesService under /system-cashes/). */
    val systemCashesRepository: Provider<app.api.SystemCashesRepository> = DoubleCheck.provider(Provider {
        app.api.SystemCashesRepository(holder.context, app.di.ApiServiceFactory.createSystemCashesService(session, interceptor), session)
    })
    /** The app's code lists (CodesService under /codes/: the resign reasons...). */
    val codesRepository: Provider<app.api.CodesRepository> = DoubleCheck.provider(Provider {
        app.api.CodesRepository(holder.context, service(jalvitro.mobile.data.network.api.CodesService::class.java, "/codes/"), session)
    })

    // The refund account uses systemCashesRepository above.

    // The weather service (skin log main's header) is etcRepository above (EtcService under the API root).

    /** The share links of the web pages (ShareService under /shares/). */
    val shareRepository: Provider<app.api.ShareRepository> = DoubleCheck.provider(Provider {
        app.api.ShareRepository(holder.context, service(jalvitro.mobile.data.network.api.ShareService::class.java, "/shares/"), session)
    })

    /** No module binds the flag, so the set is empty and the fix stays enabled. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /** Each activity's retained component (kept across configuration changes) starts here. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedComponentImpl.Builder(this)
}

/** The application context the component was built with. */
val ApplicationContextModule.context: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
