/*
 * Wires use cases, repositories and the main view model from their dependencies, in a stateless
 * object that implements ServiceProvider. The use case providers are extensions on
 * RepositoryBinder, so they can only be called with a RepositoryBinder receiver. The repository
 * providers are plain methods taking a Context, a service and the user session. Several imports
 * are aliases: DashboardRepository, ImageRepository, MemberRepository, PromotionRepository and
 * ReviewDataSource name SetupRepository, MediaRepository, MembersRepository, BannerRepository and
 * ReviewRepository.
 */
package app.di

import app.api.AuthRepository
import app.api.FaceAnalysesRepository
import app.api.MediaRepository
import app.api.MembersRepository
import app.api.MyRepository
import app.api.ReviewRepository
import app.api.ScrapRepository
import app.api.SetupRepository
import app.api.TermsRepository
import app.api.TvRepository
import app.api.ZendeskRepository
import app.common.LocalizedStringResolver
import app.context.AppContextHolder
import app.logging.Logger2
import app.main.MainViewModel
import app.remoteconfig.AppConfigProvider
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.RemoteConfigReaderKt
import app.remoteconfig.SplashImageRepository
import app.remoteconfig.UserSession
import app.api.SetupRepository as DashboardRepository
import app.api.MediaRepository as ImageRepository
import app.api.MembersRepository as MemberRepository
import app.api.BannerRepository as PromotionRepository
import app.api.ReviewRepository as ReviewDataSource
import app.service.ServiceProvider
import settings.CoroutineScopeHolder
import app.storage.PreferenceStorage
import terms.AgreementTermsChecker
import app.usecase.ConfigRepositoryHolder
import app.usecase.ConfigRepositoryUseCase
import app.usecase.DashboardUseCase
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase
import app.usecase.InitializationUseCase
import app.usecase.InviteDeeplinkUseCase
import app.usecase.KeyRepositoryHolder
import app.usecase.PreferenceFlowProvider
import app.usecase.PromotionUseCase
import app.usecase.SetPreferredLanguageUseCase
import app.usecase.SimpleRepositoryUseCase
import app.usecase.StartupDataLoader
import app.usecase.ZeroUseCase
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
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import android.content.Context

internal object RepositoryFactory: ServiceProvider {

    /**
     * DashboardRepository is the alias for SetupRepository, so this takes what
     * provideSetupRepository builds.
     */
    fun RepositoryBinder.provideDashboardUseCase(
        repository: DashboardRepository
    ): DashboardUseCase {
        return DashboardUseCase(repository)
    }

    /**
     * This takes the same SetupRepository alias as the dashboard use case, so both use cases share
     * one repository if the caller passes the same instance.
     */
    fun RepositoryBinder.provideSimpleRepositoryUseCase(
        repository: DashboardRepository
    ): SimpleRepositoryUseCase {
        return SimpleRepositoryUseCase(repository)
    }

    /**
     * MemberRepository aliases MembersRepository and GetSummaryUseCase aliases
     * FetchMemberSummaryUseCase. The three arguments are forwarded in declaration order.
     */
    fun RepositoryBinder.provideGetSummaryUseCase(
        repository: MemberRepository,
        preferenceManager: UserSession,
        preferenceStorage: PreferenceStorage
    ): GetSummaryUseCase {
        return GetSummaryUseCase(
            repository,
            preferenceManager,
            preferenceStorage
        )
    }

    /**
     * ReviewDataSource aliases ReviewRepository, the type that provideReviewRepository returns.
     */
    fun RepositoryBinder.provideZeroUseCase(
        repository: ReviewDataSource
    ): ZeroUseCase {
        return ZeroUseCase(repository)
    }

    /**
     * PromotionRepository aliases BannerRepository, which this object does not construct itself.
     */
    fun RepositoryBinder.providePromotionUseCase(
        repository: PromotionRepository
    ): PromotionUseCase {
        return PromotionUseCase(repository)
    }

    /**
     * ImageRepository aliases MediaRepository, so the holder wraps what provideMediaRepository
     * returns.
     */
    fun RepositoryBinder.provideKeyRepositoryHolder(
        repository: ImageRepository
    ): KeyRepositoryHolder {
        return KeyRepositoryHolder(repository)
    }

    /**
     * This is the third consumer of the SetupRepository alias. The WebviewUrlConfiguration is
     * passed through unchanged.
     */
    fun RepositoryBinder.provideInitializationUseCase(
        repository: DashboardRepository,
        pref: UserSession,
        webviewUrlConfiguration: WebviewUrlConfiguration,
    ): InitializationUseCase {
        return InitializationUseCase(
            repository,
            pref,
            webviewUrlConfiguration
        )
    }

    /**
     * requireNotNull throws IllegalArgumentException when the holder's context is null, so a
     * missing context fails here, at wiring time, rather than later inside a repository.
     */
    fun provideAppContext(
        appContextHolder: AppContextHolder
    ): Context {
        return requireNotNull(appContextHolder.context)
    }

    /**
     * Every repository provider below follows this shape: Context, service and session, passed
     * positionally in that order, with a new instance built on each call.
     */
    fun provideTermsRepository(
        context: Context,
        service: TermsService,
        preferenceManager: UserSession
    ): TermsRepository {
        return TermsRepository(context, service, preferenceManager)
    }

    fun provideAuthRepository(
        context: Context,
        auth: AuthService,
        preferenceManager: UserSession,
    ): AuthRepository {
        return AuthRepository(context, auth, preferenceManager)
    }

    fun provideMyRepository(
        context: Context,
        service: MyService,
        preferenceManager: UserSession,
    ): MyRepository {
        return MyRepository(
            context,
            service,
            preferenceManager
        )
    }

    /**
     * This returns the type the MemberRepository alias names, so its result is what
     * provideGetSummaryUseCase expects.
     */
    fun provideMembersRepository(
        context: Context,
        service: MembersService,
        preferenceManager: UserSession,
    ): MembersRepository {
        return MembersRepository(
            context,
            service,
            preferenceManager
        )
    }

    fun provideFaceAnalysesRepository(
        context: Context,
        service: FaceAnalysesService,
        preferenceManager: UserSession,
    ): FaceAnalysesRepository {
        return FaceAnalysesRepository(
            context,
            service,
            preferenceManager
        )
    }

    /**
     * Through the DashboardRepository alias, this result feeds the dashboard, simple-repository
     * and initialization use cases.
     */
    fun provideSetupRepository(
        context: Context,
        service: SetupService,
        preferenceManager: UserSession,
    ): SetupRepository {
        return SetupRepository(
            context,
            service,
            preferenceManager
        )
    }

    /**
     * Through the ImageRepository alias, this result feeds provideKeyRepositoryHolder.
     */
    fun provideMediaRepository(
        context: Context,
        service: MediaService,
        preferenceManager: UserSession,
    ): MediaRepository {
        return MediaRepository(
            context,
            service,
            preferenceManager
        )
    }

    fun provideZendeskRepository(
        context: Context,
        service: ZendeskService,
        preferenceManager: UserSession,
    ): ZendeskRepository {
        return ZendeskRepository(context, service, preferenceManager)
    }

    fun provideScrapRepository(
        context: Context,
        api: ScrapService,
        preferenceManager: UserSession
    ): ScrapRepository {
        return ScrapRepository(context, api, preferenceManager)
    }

    /**
     * Through the ReviewDataSource alias, this result feeds provideZeroUseCase.
     */
    fun provideReviewRepository(
        context: Context,
        api: ReviewService,
        preferenceManager: UserSession
    ): ReviewRepository {
        return ReviewRepository(context, api, preferenceManager)
    }

    fun provideTvRepository(
        context: Context,
        api: TvService,
        preferenceManager: UserSession
    ): TvRepository {
        return TvRepository(context, api, preferenceManager)
    }

    /**
     * This takes 21 dependencies, among them KeyRepositoryHolder, InitializationUseCase and
     * GetSummaryUseCase from the providers above, and forwards each one unchanged.
     */
    fun provideMainViewModel(
        context: Context,
        preferenceManager: UserSession,
        repositoryHolder: KeyRepositoryHolder,
        startupDataLoader: StartupDataLoader,
        applicationStateManager: ApplicationStateManager,
        appConfigProvider: AppConfigProvider,
        initializationUseCase: InitializationUseCase,
        configRepositoryUseCase: ConfigRepositoryUseCase,
        splashImageRepository: SplashImageRepository,
        uiModeUseCase1: SetPreferredLanguageUseCase,
        uiModeUseCase2: SetPreferredLanguageUseCase,
        getSummaryUseCaseImpl: GetSummaryUseCase,
        localizedStringResolver: LocalizedStringResolver,
        remoteConfigReader: RemoteConfigReaderKt,
        inviteDeeplinkUseCase: InviteDeeplinkUseCase,
        scope: CoroutineScopeHolder,
        bindNavigation: PreferenceFlowProvider,
        agreementTermsChecker: AgreementTermsChecker,
        logger2: Logger2,
        coroutineScopeHolder: CoroutineScopeHolder,
        configRepositoryHolder: ConfigRepositoryHolder
    ): MainViewModel {
        // All arguments are positional. uiModeUseCase1 and uiModeUseCase2 share a type, as do
        // scope and coroutineScopeHolder, so swapping either pair still compiles but gives the
        // view model the wrong instance.
        return MainViewModel(
            context,
            preferenceManager,
            repositoryHolder,
            startupDataLoader,
            applicationStateManager,
            appConfigProvider,
            initializationUseCase,
            configRepositoryUseCase,
            splashImageRepository,
            uiModeUseCase1,
            uiModeUseCase2,
            getSummaryUseCaseImpl,
            localizedStringResolver,
            remoteConfigReader,
            inviteDeeplinkUseCase,
            scope,
            bindNavigation,
            agreementTermsChecker,
            logger2,
            coroutineScopeHolder,
            configRepositoryHolder
        )
    }

}
