/*
 * Builds the app's network service interfaces and the repositories that wrap them, in one object
 * that implements ServiceProvider and keeps no fields. Each create method hands the user session,
 * the network interceptor, the interface's Java class and a base URL to the shared createService
 * call. Only the class and the base URL differ from one create method to the next. The provide
 * methods take an already built service, the session and, in all but one case, a Context, and they
 * construct a new repository on every call.
 */
package app.di

import app.api.BannerRepository
import app.api.CodesRepository
import app.api.DeepLinkRepository
import app.api.DomainRepository
import app.api.EtcRepository
import app.api.EventRepository
import app.api.ExploreRepositoryImpl
import app.api.HomeRepositoryImpl
import app.api.HospitalMapRepository
import app.api.HospitalRepository
import app.api.LikeRepository
import app.api.NaverMapRepository
import app.api.NotificationsRepository
import app.auth.refresh.NetworkInterceptor
import app.remoteconfig.UserSession
import app.service.ServiceProvider
import android.content.Context
import jalvitro.mobile.data.network.api.BannerService
import jalvitro.mobile.data.network.api.CodesService
import jalvitro.mobile.data.network.api.DeepLService
import jalvitro.mobile.data.network.api.DomainService
import jalvitro.mobile.data.network.api.EtcService
import jalvitro.mobile.data.network.api.EventService
import jalvitro.mobile.data.network.api.ExploreService
import jalvitro.mobile.data.network.api.HomeService
import jalvitro.mobile.data.network.api.HospitalMapService
import jalvitro.mobile.data.network.api.HospitalService
import jalvitro.mobile.data.network.api.LikeService
import jalvitro.mobile.data.network.api.NaverMapService
import jalvitro.mobile.data.network.api.NotificationsService
import jalvitro.mobile.data.network.api.PaymentService
import jalvitro.mobile.data.network.api.RecommendsService
import jalvitro.mobile.data.network.api.ReportService
import jalvitro.mobile.data.network.api.ReservationService
import jalvitro.mobile.data.network.api.SearchService
import jalvitro.mobile.data.network.api.ShareService
import jalvitro.mobile.data.network.api.IxviNixService
import jalvitro.mobile.data.network.api.SystemCashesService
import jalvitro.mobile.data.network.api.ThemeService
import jalvitro.mobile.data.network.api.TicketService
import jalvitro.mobile.data.network.api.ValidateService
import jalvitro.mobile.data.network.api.VerifyService

internal object ApiServiceFactory: ServiceProvider {
    /**
     * The root base "/" is shared by seven of the seventeen create methods: ticket, theme,
     * validate, search, hospital map, notifications and reservation. Among those seven, only the
     * interface class passed to createService changes.
     */
    fun createTicketService(
        manager: UserSession,
        networkInterceptor: NetworkInterceptor
    ): TicketService = createService(
        manager,
        networkInterceptor,
        clazz = TicketService::class.java,
        baseUrl = "/"
    )

    /**
     * Every base value in this object ends with a slash, including single-segment ones like
     * "/verify/"; keep that form when adding or changing a base.
     */
    fun createVerifyService(
        manager: UserSession,
        networkInterceptor: NetworkInterceptor
    ): VerifyService = createService(
        manager,
        networkInterceptor,
        clazz = VerifyService::class.java,
        baseUrl = "/verify/"

    )

    fun createThemeService(
        manager: UserSession,
        networkInterceptor: NetworkInterceptor
    ): ThemeService = createService(
        manager,
        networkInterceptor,
        clazz = ThemeService::class.java,
        baseUrl = "/"
    )

    fun createValidateService(manager: UserSession,
                              networkInterceptor: NetworkInterceptor
    ): ValidateService = createService(
        manager,
        networkInterceptor,
        clazz = ValidateService::class.java,
        baseUrl = "/"
    )

    /**
     * Share, system-cashes, recommends, payments, likes, domains and reports each get their own
     * first path segment as base, unlike the root-based services.
     */
    fun createShareService(manager: UserSession, networkInterceptor: NetworkInterceptor): ShareService = createService(
        manager, networkInterceptor, clazz = ShareService::class.java, baseUrl = "/shares/"
    )

    fun createSystemCashesService(manager: UserSession, networkInterceptor: NetworkInterceptor): SystemCashesService = createService(
        manager, networkInterceptor, clazz = SystemCashesService::class.java, baseUrl = "/system-cashes/"
    )

    fun createSearchService(manager: UserSession, networkInterceptor: NetworkInterceptor): SearchService = createService(
        manager, networkInterceptor, clazz = SearchService::class.java, baseUrl = "/",
    )

    fun createRecommendsService(manager: UserSession, networkInterceptor: NetworkInterceptor): RecommendsService = createService(
        manager, networkInterceptor, clazz = RecommendsService::class.java, baseUrl = "/recommends/",
    )

    fun createPaymentService(manager: UserSession, networkInterceptor: NetworkInterceptor): PaymentService = createService(
        manager, networkInterceptor, clazz = PaymentService::class.java, baseUrl = "/payments/",
    )

    /**
     * This is the only create method whose base is an absolute URL with a host; the others are
     * paths. The session and interceptor still go to createService exactly as they do for the path
     * bases.
     */
    fun createNaverMapService(manager: UserSession, networkInterceptor: NetworkInterceptor): NaverMapService = createService(
        manager, networkInterceptor, clazz = NaverMapService::class.java, baseUrl = "https://naveropenapi.apigw.ntruss.com/"
    )

    fun createLikeService(manager: UserSession, networkInterceptor: NetworkInterceptor): LikeService = createService(
        manager, networkInterceptor, clazz = LikeService::class.java, baseUrl = "/likes/"
    )

    fun createHospitalMapService(manager: UserSession, networkInterceptor: NetworkInterceptor): HospitalMapService = createService(
        manager, networkInterceptor, clazz = HospitalMapService::class.java, baseUrl = "/",
    )

    fun createDomainService(manager: UserSession, networkInterceptor: NetworkInterceptor): DomainService = createService(
        manager, networkInterceptor, clazz = DomainService::class.java, baseUrl = "/domains/",
    )

    fun createNotificationsService(manager: UserSession, networkInterceptor: NetworkInterceptor): NotificationsService = createService(
        manager, networkInterceptor, clazz = NotificationsService::class.java, baseUrl = "/",
    )

    fun createReservationService(manager: UserSession, networkInterceptor: NetworkInterceptor): ReservationService = createService(
        manager, networkInterceptor, clazz = ReservationService::class.java, baseUrl = "/",
    )

    /**
     * "/third-parties/fray/" is the only base two segments deep. Endpoints declared on
     * IxviNixService are placed under that prefix.
     */
    fun createIxviNixService(manager: UserSession, networkInterceptor: NetworkInterceptor): IxviNixService = createService(
        manager, networkInterceptor, clazz = IxviNixService::class.java, baseUrl = "/third-parties/fray/",
    )

    fun createReportService(manager: UserSession, networkInterceptor: NetworkInterceptor): ReportService = createService(
        manager, networkInterceptor, clazz = ReportService::class.java, baseUrl = "/reports/",
    )


    /**
     * Arguments reach the repository positionally as Context, service, session. The parameter here
     * is named preferenceManager, but its type is UserSession, the same session object the create
     * methods receive as manager.
     */
    fun provideDeepLRepository(
        context: Context,
        api: DeepLService,
        preferenceManager: UserSession
    ): DeepLinkRepository {
        return DeepLinkRepository(context, api, preferenceManager)
    }

    fun provideCodesRepository(
        context: Context,
        api: CodesService,
        preferenceManager: UserSession
    ): CodesRepository {
        return CodesRepository(context, api, preferenceManager)
    }

    /**
     * The DomainService taken here is the kind createDomainService builds on the "/domains/" base;
     * the caller chooses which instance is passed in.
     */
    fun provideDomainRepository(
        context: Context,
        service: DomainService,
        preferenceManager: UserSession,
    ): DomainRepository {
        return DomainRepository(context, service, preferenceManager)
    }

    fun provideEventRepository(
        context: Context,
        api: EventService,
        preferenceManager: UserSession
    ): EventRepository {
        return EventRepository(context, api, preferenceManager)
    }

    fun provideBannerRepository(
        context: Context,
        service: BannerService,
        preferenceManager: UserSession,
    ): BannerRepository {
        return BannerRepository(context, service, preferenceManager)
    }

    fun provideEtcRepository(
        context: Context,
        service: EtcService,
        preferenceManager: UserSession,
    ): EtcRepository {
        return EtcRepository(context, service, preferenceManager)
    }

    /**
     * This pairs with createNaverMapService, so this repository talks through the one service here
     * built on an absolute host URL.
     */
    fun provideNaverMapRepository(
        context: Context,
        api: NaverMapService,
        preferenceManager: UserSession
    ): NaverMapRepository {
        return NaverMapRepository(context, api, preferenceManager)
    }

    /**
     * This takes the LikeService built on the "/likes/" base by createLikeService.
     */
    fun provideLikeRepository(
        context: Context,
        api: LikeService,
        preferenceManager: UserSession
    ): LikeRepository {
        return LikeRepository(context, api, preferenceManager)
    }

    /**
     * This is the only provider without a Context parameter, so HomeRepositoryImpl is built from
     * the service and session alone. Its declared return type is the concrete class, not an
     * interface.
     */
    fun provideHomeRepository(
        service: HomeService,
        preferenceManager: UserSession,
    ): HomeRepositoryImpl {
        return HomeRepositoryImpl(service, preferenceManager)
    }

    /**
     * The declared return type is ExploreRepositoryImpl, so, as with the home provider, callers
     * depend on the implementation class.
     */
    fun provideExploreRepository(
        context: Context,
        service: ExploreService,
        preferenceManager: UserSession,
    ): ExploreRepositoryImpl {
        return ExploreRepositoryImpl(context, service, preferenceManager)
    }

    /**
     * This takes the HospitalMapService that createHospitalMapService builds on the root "/" base.
     */
    fun provideHospitalMapRepository(
        context: Context,
        api: HospitalMapService,
        preferenceManager: UserSession
    ): HospitalMapRepository {
        return HospitalMapRepository(context, api, preferenceManager)
    }

    fun provideHospitalRepository(
        context: Context,
        api: HospitalService,
        preferenceManager: UserSession
    ): HospitalRepository {
        return HospitalRepository(context, api, preferenceManager)
    }

    /**
     * This takes the NotificationsService built on the root base, and constructs the repository in
     * the same Context, service, session order as the others.
     */
    fun provideNotificationsRepository(
        context: Context,
        api: NotificationsService,
        preferenceManager: UserSession
    ): NotificationsRepository {
        return NotificationsRepository(context, api, preferenceManager)
    }

}
