/*
 * Builds one application-wide object per integer id, fetching any collaborators from the holder
 * component it was created with. The holder's providers are reached through its fields, so get()
 * for one id can re-enter other providers. Most network service branches pull the current
 * UserSession and NetworkInterceptor, and the NetworkInterceptor branch in turn pulls the session,
 * the string resolver, the API configuration and the token refresh handler. The id is fixed at
 * construction, so an instance always yields the same kind of object, and an id outside 0..54
 * fails with an AssertionError carrying that id.
 */
package app.di4

import yb.e_2
import app.main.AppComponentImpl as AppBarDragCallback
import app.main.context

import android.content.Context
import android.net.ConnectivityManager

import androidx.fragment.app.q_2

import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

import jalvitro.mobile.data.network.api.AuthService
import jalvitro.mobile.data.network.api.FaceAnalysesService
import jalvitro.mobile.data.network.api.MediaService
import jalvitro.mobile.data.network.api.MembersService
import jalvitro.mobile.data.network.api.MyService
import jalvitro.mobile.data.network.api.ReviewService
import jalvitro.mobile.data.network.api.ScrapService
import jalvitro.mobile.data.network.api.SetupService
import jalvitro.mobile.data.network.api.TermsService
import jalvitro.mobile.data.network.api.TvService
import jalvitro.mobile.data.network.api.ZendeskService
import jalvitro.mobile.domain.model.endpoint.ApiConfiguration
import jalvitro.mobile.domain.model.endpoint.TokenRefreshExceptionHandler
import jalvitro.mobile.domain.model.endpoint.WebFrontUrl
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.template.AppConfigRefreshViewTemplate

import java.util.Objects

import app.di.ApiServiceFactory
import app.di.PrefsHolder
import app.endpoint.DeveloperApiConfig
import app.endpoint.WebviewUrlConfigurator
import app.provider.DependencyModule
import analytics.AppsFlyerTracker
import attribution.AppsFlyerListener
import app.remoteconfig.UserSession
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.AppConfigProvider
import app.remoteconfig.SplashImageRepository
import app.remoteconfig.RemoteConfigReaderKt
import app.common.LocalizedStringResolver
import app.auth.refresh.NetworkInterceptor
import app.auth.refresh.RefreshExceptionHandler
import app.storage.PreferenceStorage
import tracker.Tracker
import tracker.TrackerConfiguration
import tracker.TrackerShutdownHook
import dynamite.loader.h_2
import d9.c_2

// Creates the singleton bindings, picked by their index.
internal class SingletonProvider constructor(private val appBarDrag: AppBarDragCallback, private val id: Int) : e_2 {

	/**
	 * Only the branch for id is evaluated, so nothing is built until it is requested. The casts on
	 * provider results are not checked when the holder is wired, so a provider that returns
	 * another type fails here with a ClassCastException.
	 */
	override fun get() = when (id) {
		0 -> {
			// Every branch that uses the context first reads it from the holder and passes it to
			// h_2.g. The session is then built from the API and web view configurations, each
			// fetched through the holder.
			val context = appBarDrag.holder.context
			h_2.g(context)
			UserSession(
				context,
				appBarDrag.apiConfiguration.get() as ApiConfiguration,
				appBarDrag.webviewUrlConfiguration.get() as WebviewUrlConfiguration
			)
		}

		// The endpoint is a fixed literal assigned after construction, so it replaces whatever the
		// constructor left in that property.
		1 -> DeveloperApiConfig().apply { apiEndpoint = "https://api.clinic-app.example" }
		// The front URL is wrapped in WebFrontUrl, while the outsource domain stays a plain
		// string. Both come from the configurator's own static defaults.
		2 -> WebviewUrlConfigurator().apply {
			frontEndpoint = WebFrontUrl(WebviewUrlConfigurator.defaultFrontUrl())
			outsourceDomain = WebviewUrlConfigurator.defaultOutsourceFrontUrl()
		}

		3 -> {
			val context = appBarDrag.holder.context
			h_2.g(context)
			DependencyModule.provideStateHolder(context)
		}

		4 -> {
			val context = appBarDrag.holder.context
			h_2.g(context)
			// The settings are applied after construction, so the returned manager already has a
			// 3000 ms delay, the 300/300/300 template and enabled set to true.
			ApplicationStateManager().apply {
				delayMillis = 3_000L
				refreshViewTemplate = AppConfigRefreshViewTemplate(300, 300, 300)
				enabled = true
			}
		}

		5 -> {
			val context = appBarDrag.holder.context
			h_2.g(context)
			LocalizedStringResolver(context)
		}

		// Factory-based service branches hand the current session and interceptor to a named
		// factory method. Which path or host the service targets is decided inside that factory,
		// not here.
		6 -> ApiServiceFactory.createSystemCashesService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		7 -> {
			val context = appBarDrag.holder.context
			h_2.g(context)
			// Building the interceptor also fetches the session. The session's branch must
			// therefore not depend on the interceptor, or the two providers would recurse into
			// each other.
			val manager = appBarDrag.userSession.get() as UserSession
			val resourceManager = appBarDrag.resourceManager.get() as LocalizedStringResolver
			val apiConfiguration = appBarDrag.apiConfiguration.get() as ApiConfiguration
			val handler = appBarDrag.tokenRefreshExceptionHandler.get() as TokenRefreshExceptionHandler
			// The connectivity service lookup is cast to a non-null type, so a null result from
			// getSystemService throws here instead of reaching the interceptor.
			NetworkInterceptor(
				context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
				manager,
				resourceManager,
				apiConfiguration,
				handler
			)
		}

		8 -> RefreshExceptionHandler()
		// Returns the analytics instance from the Firebase KTX accessor instead of constructing
		// one.
		9 -> Firebase.analytics
		10 -> {
			val context = appBarDrag.holder.context
			h_2.g(context)
			c_2.f(arrayOf<Any>())
			// The configuration is built from the context before the tracker. The tracker is
			// registered for process shutdown before it is returned, so creating it has a
			// process-wide side effect.
			val configuration = TrackerConfiguration(context)
			val tracker = Tracker(configuration)
			// Shuts the tracker down together with the process.
			Runtime.getRuntime().addShutdownHook(TrackerShutdownHook(tracker, 0))
			tracker
		}

		11 -> {
			val context = appBarDrag.holder.context
			h_2.g(context)
			// The instance comes from the library's getInstance rather than a constructor. Like
			// the context, it is passed to h_2.g before being returned.
			val instance = Braze.getInstance(context)
			h_2.g(instance)
			instance
		}

		12 -> {
			val context = appBarDrag.holder.context
			h_2.g(context)
			// The listener is created with the argument 1 and given to init together with two
			// string resources. init runs before start, and debug logging is switched off after
			// start.
			val listener = AppsFlyerListener(1)
			AppsFlyerLib.getInstance().init(context.getString(2132017306), listener, context)
			AppsFlyerLib.getInstance().setAppInviteOneLink(context.getString(2132017307))
			AppsFlyerLib.getInstance().start(context)
			AppsFlyerLib.getInstance().setDebugLog(false)
			Objects.toString(AppsFlyerLib.getInstance())
			c_2.f(arrayOf<Any>())
			val instance = AppsFlyerLib.getInstance()
			// The wrapper receives the already started shared instance, fetched again through
			// getInstance.
			AppsFlyerTracker(context, instance)
		}

		13 -> {
			val context = appBarDrag.holder.context
			h_2.g(context)
			// The logger is created from the context by newLogger, passed to h_2.g and returned as
			// is.
			val logger = AppEventsLogger.newLogger(context)
			h_2.g(logger)
			logger
		}

		14 -> {
			val manager = appBarDrag.userSession.get() as UserSession
			val interceptor = appBarDrag.networkInterceptor.get() as NetworkInterceptor
			// Path-based service branches pass the session and interceptor twice. They go first to
			// q_2.j with their parameter names and a path prefix, then to q_2.f with the interface
			// class, and the result is cast to that interface. These branches differ only in
			// prefix and class: this one uses "/setup/" with SetupService.
			val service = q_2.f(
				q_2.j(manager, "manager", interceptor, "networkInterceptor", "/setup/"),
				manager, interceptor, SetupService::class.java, "create(...)"
			) as SetupService
			h_2.g(service)
			service
		}

		15 -> ApiServiceFactory.createRecommendsService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		16 -> {
			val manager = appBarDrag.userSession.get() as UserSession
			val interceptor = appBarDrag.networkInterceptor.get() as NetworkInterceptor
			val service = q_2.f(
				q_2.j(manager, "manager", interceptor, "networkInterceptor", "/scraps/"),
				manager, interceptor, ScrapService::class.java, "create(...)"
			) as ScrapService
			h_2.g(service)
			service
		}

		17 -> {
			val manager = appBarDrag.userSession.get() as UserSession
			val interceptor = appBarDrag.networkInterceptor.get() as NetworkInterceptor
			val service = q_2.f(
				q_2.j(manager, "manager", interceptor, "networkInterceptor", "/face-analyses/"),
				manager, interceptor, FaceAnalysesService::class.java, "create(...)"
			) as FaceAnalysesService
			h_2.g(service)
			service
		}

		18 -> {
			val manager = appBarDrag.userSession.get() as UserSession
			val interceptor = appBarDrag.networkInterceptor.get() as NetworkInterceptor
			val service = q_2.f(
				q_2.j(manager, "manager", interceptor, "networkInterceptor", "/media/"),
				manager, interceptor, MediaService::class.java, "create(...)"
			) as MediaService
			h_2.g(service)
			service
		}

		19 -> {
			val manager = appBarDrag.userSession.get() as UserSession
			val interceptor = appBarDrag.networkInterceptor.get() as NetworkInterceptor
			val service = q_2.f(
				q_2.j(manager, "manager", interceptor, "networkInterceptor", "/terms/"),
				manager, interceptor, TermsService::class.java, "create(...)"
			) as TermsService
			h_2.g(service)
			service
		}

		20 -> ApiServiceFactory.createReportService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		21 -> {
			val manager = appBarDrag.userSession.get() as UserSession
			val interceptor = appBarDrag.networkInterceptor.get() as NetworkInterceptor
			val service = q_2.f(
				q_2.j(manager, "manager", interceptor, "networkInterceptor", "/auth/"),
				manager, interceptor, AuthService::class.java, "create(...)"
			) as AuthService
			h_2.g(service)
			service
		}

		22 -> DependencyModule.provideCodesService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		23 -> {
			val manager = appBarDrag.userSession.get() as UserSession
			val interceptor = appBarDrag.networkInterceptor.get() as NetworkInterceptor
			val service = q_2.f(
				q_2.j(manager, "manager", interceptor, "networkInterceptor", "/members/"),
				manager, interceptor, MembersService::class.java, "create(...)"
			) as MembersService
			h_2.g(service)
			service
		}

		24 -> {
			val context = appBarDrag.holder.context
			h_2.g(context)
			// Preferences are stored through the data store that PrefsHolder builds from the
			// context.
			PreferenceStorage(PrefsHolder.provideDataStore(context))
		}

		25 -> ApiServiceFactory.createPaymentService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		26 -> {
			val manager = appBarDrag.userSession.get() as UserSession
			val interceptor = appBarDrag.networkInterceptor.get() as NetworkInterceptor
			// This branch uses the bare "/" prefix, as does the TvService branch further down.
			val service = q_2.f(
				q_2.j(manager, "manager", interceptor, "networkInterceptor", "/"),
				manager, interceptor, MyService::class.java, "create(...)"
			) as MyService
			h_2.g(service)
			service
		}

		27 -> {
			val context = appBarDrag.holder.context
			h_2.g(context)
			// The reader is built with no arguments. Only the context check runs before it, as
			// with AppConfigProvider at id 43.
			RemoteConfigReaderKt()
		}

		28 -> DependencyModule.provideEventService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		29 -> ApiServiceFactory.createDomainService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		// This branch and provideBaseComponent at id 36 take no session or interceptor, unlike the
		// service branches around them.
		30 -> DependencyModule.provideDefaultComponent()
		31 -> ApiServiceFactory.createValidateService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		32 -> DependencyModule.provideExploreService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		33 -> ApiServiceFactory.createThemeService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		34 -> ApiServiceFactory.createNaverMapService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		35 -> ApiServiceFactory.createVerifyService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		36 -> DependencyModule.provideBaseComponent()
		37 -> DependencyModule.provideHomeService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		38 -> DependencyModule.provideBannerService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		39 -> ApiServiceFactory.createIxviNixService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		40 -> ApiServiceFactory.createNotificationsService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		41 -> ApiServiceFactory.createHospitalMapService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		42 -> DependencyModule.provideHospitalService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		43 -> {
			val context = appBarDrag.holder.context
			h_2.g(context)
			AppConfigProvider()
		}

		44 -> ApiServiceFactory.createSearchService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		45 -> {
			val manager = appBarDrag.userSession.get() as UserSession
			val interceptor = appBarDrag.networkInterceptor.get() as NetworkInterceptor
			val service = q_2.f(
				q_2.j(manager, "manager", interceptor, "networkInterceptor", "/"),
				manager, interceptor, TvService::class.java, "create(...)"
			) as TvService
			h_2.g(service)
			service
		}

		46 -> {
			val manager = appBarDrag.userSession.get() as UserSession
			val interceptor = appBarDrag.networkInterceptor.get() as NetworkInterceptor
			val service = q_2.f(
				q_2.j(manager, "manager", interceptor, "networkInterceptor", "/treatment-reviews/"),
				manager, interceptor, ReviewService::class.java, "create(...)"
			) as ReviewService
			h_2.g(service)
			service
		}

		47 -> {
			val manager = appBarDrag.userSession.get() as UserSession
			val interceptor = appBarDrag.networkInterceptor.get() as NetworkInterceptor
			val service = q_2.f(
				q_2.j(manager, "manager", interceptor, "networkInterceptor", "/zendesk/"),
				manager, interceptor, ZendeskService::class.java, "create(...)"
			) as ZendeskService
			h_2.g(service)
			service
		}

		48 -> {
			val context = appBarDrag.holder.context
			h_2.g(context)
			// The splash image repository is the only branch in this range that receives the
			// context directly.
			SplashImageRepository(context)
		}

		49 -> ApiServiceFactory.createTicketService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		50 -> DependencyModule.provideDeepLService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		51 -> ApiServiceFactory.createLikeService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		52 -> DependencyModule.provideEtcService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		53 -> ApiServiceFactory.createReservationService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		// This is the highest valid id, so any larger or negative id reaches the else branch.
		54 -> ApiServiceFactory.createShareService(
			appBarDrag.userSession.get() as UserSession,
			appBarDrag.networkInterceptor.get() as NetworkInterceptor
		)

		else -> throw AssertionError(id)
	}
}
