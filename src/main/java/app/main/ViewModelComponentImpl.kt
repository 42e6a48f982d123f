package app.main

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.async2.UserPropertyFetcher
import app.camera.CameraSurfaceResolver
import app.common.LocalizedStringResolver
import app.explore.MainRootViewModel
import app.ixvinix.IsFrayAuthorizedUseCase
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.splash.AppStartupViewModel
import app.ui.AppViewModel
import app.ui.actions.HomeViewModel
import app.usecase.ConfigRepositoryUseCase
import app.usecase.ConfigsRequest
import app.usecase.CountScrapsUseCase
import app.usecase.EventRepositoryHolderAlt
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.FetchRecommendedEventsUseCase
import app.usecase.GetServiceSummaryUseCase
import app.usecase.HomeEventFetcher
import app.usecase.HomeRepositoryHolder
import app.usecase.HomeRepositoryHolderAlt
import app.usecase.HomeRepositoryHolderTwo
import app.usecase.HomeSectionLoader
import app.usecase.InitializationUseCase
import app.usecase.InviteDeeplinkUseCase
import app.usecase.KeyRepositoryHolder
import app.usecase.KeywordRankingsFetcher
import app.usecase.MainRepositoryHolder
import app.usecase.MyInterestingUseCase
import app.usecase.PreferenceContextHolder
import app.usecase.PreferenceFlowProvider
import app.usecase.PreferenceManagerHolder
import app.usecase.PreferenceRepositoryUseCase
import app.usecase.PreferenceStorageWrapper
import app.usecase.RecommendsEventUseCase
import app.usecase.RefundUseCase
import app.usecase.ScrapToggler
import app.usecase.ServiceRepositoryHolder
import app.usecase.SetPreferredLanguageUseCase
import app.usecase.SimpleRepositoryUseCase
import app.usecase.StartupDataLoader
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import datastore.DataStoreUseCase
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import javax.inject.Provider
import terms.AgreementTermsChecker
import terms.RequestTermsUseCase
import usecase.CollectUsingExternalPackagesUseCase

/**
 * The view-model component, written out. One is built for each Hilt view model the factory
 * creates; it builds that view model with its use cases, which are new for each view model (they
 * are unscoped), over the singleton repositories and services of [app].
 */
class ViewModelComponentImpl(
    val app: AppComponentImpl,
    val retainedComponent: ActivityRetainedComponentImpl,
    val savedStateHandle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle
) : ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    private val context: Context get() = app.holder.context
    private val session: UserSession get() = app.userSession.get() as UserSession
    private val appState: ApplicationStateManager get() = app.applicationStateManager.get() as ApplicationStateManager
    private val resources: LocalizedStringResolver get() = app.resourceManager.get() as LocalizedStringResolver
    private val webviewUrls: WebviewUrlConfiguration get() = app.webviewUrlConfiguration.get() as WebviewUrlConfiguration

    // The use cases, each built anew.
    private fun summaryUseCase() = FetchMemberSummaryUseCase(app.membersRepository.get(), session, app.preferenceStorage.get())
    private fun initializationUseCase() = InitializationUseCase(app.setupRepository.get(), session, webviewUrls)
    private fun signaturesUseCase() = KeyRepositoryHolder(app.mediaRepository.get())
    private fun inviteCodeUseCase() = DataStoreUseCase(app.preferenceStorage.get(), app.faceAnalysesRepository.get())
    private fun scrapCountUseCase() = CountScrapsUseCase(app.scrapRepository.get())

    /** Tag 10: checks the Fray link before opening a post. */
    private fun ixviNixRouter() = CameraSurfaceResolver(IsFrayAuthorizedUseCase(app.ixviNixRepository.get()))

    private fun mainViewModel() = MainViewModel(
        context,
        session,
        signaturesUseCase(),
        StartupDataLoader(
            MainRepositoryHolder(app.myRepository.get()),
            RefundUseCase(app.tvRepository.get()),
            ServiceRepositoryHolder(app.reviewRepository.get()),
            ServiceRepositoryHolder(app.reviewRepository.get()),
            appState,
            SimpleRepositoryUseCase(app.setupRepository.get()),
            GetServiceSummaryUseCase(app.preferenceStorage.get())
        ),
        appState,
        app.appConfigProvider.get(),
        initializationUseCase(),
        ConfigRepositoryUseCase(app.zendeskRepository.get()),
        app.splashImageRepository.get(),
        SetPreferredLanguageUseCase(session),
        SetPreferredLanguageUseCase(session),
        summaryUseCase(),
        resources,
        app.remoteConfigReader.get(),
        InviteDeeplinkUseCase(app.preferenceStorage.get()),
        inviteCodeUseCase(),
        GetServiceSummaryUseCase(app.preferenceStorage.get()),
        AgreementTermsChecker(app.termsRepository.get()),
        RequestTermsUseCase(app.termsRepository.get()),
        inviteCodeUseCase(),
        CollectUsingExternalPackagesUseCase(app.setupRepository.get())
    )

    private fun mainRootViewModel() = MainRootViewModel(
        summaryUseCase(),
        signaturesUseCase(),
        appState,
        app.appConfigProvider.get(),
        KeywordRankingsFetcher(app.searchRepository.get()),
        session,
        webviewUrls,
        ixviNixRouter(),
        app.remoteConfigReader.get(),
        PreferenceStorageWrapper(app.preferenceStorage.get()),
        PreferenceFlowProvider(app.preferenceStorage.get(), 1)
    )

    private fun homeViewModel(): HomeViewModel {
        val home = app.homeRepository.get()
        return HomeViewModel(
            context,
            HomeSectionLoader(context, appState, session, app.bannerRepository.get(), home),
            RecommendsEventUseCase(home),
            FetchRecommendedEventsUseCase(home, appState),
            HomeRepositoryHolderAlt(home),
            HomeRepositoryHolderTwo(home),
            HomeRepositoryHolder(home),
            HomeEventFetcher(home),
            session,
            MyInterestingUseCase(app.myRepository.get()),
            appState,
            // Kind 0: the home lists scrap event items.
            ScrapToggler(app.scrapRepository.get(), 0),
            scrapCountUseCase(),
            resources,
            app.remoteConfigReader.get(),
            webviewUrls,
            ixviNixRouter(),
            // Tag 1: the floating summary of the member's page.
            CameraSurfaceResolver(app.myRepository.get(), app.membersRepository.get()),
            inviteCodeUseCase(),
            UserPropertyFetcher(session, summaryUseCase(), ConfigsRequest(app.notificationsRepository.get()))
        )
    }

    private fun appStartupViewModel() = AppStartupViewModel(
        context,
        PreferenceRepositoryUseCase(app.authRepository.get(), session),
        EventRepositoryHolderAlt(app.authRepository.get()),
        summaryUseCase(),
        initializationUseCase(),
        scrapCountUseCase(),
        session,
        appState,
        PreferenceManagerHolder(session),
        PreferenceContextHolder(context, session),
        SetPreferredLanguageUseCase(session),
        resources
    )

    /**
     * AppViewModel's injected members, set after construction as Hilt's members injector does.
     * attributionToolManager stays unset: AnalyticsHub needs the Amplitude tracker, which the build
     * lacks (tracker.Tracker, tracker.TrackerConfiguration).
     */
    private fun <T : AppViewModel> inject(viewModel: T): T = viewModel.apply {
        loadingStatus = app.loadingStatus.get()
        devicesUseCase = SimpleRepositoryUseCase(app.setupRepository.get())
        preferenceManager = session
        ctx = context
    }

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        MainViewModel::class.java to Provider<ViewModel> { inject(mainViewModel()) },
        MainRootViewModel::class.java to Provider<ViewModel> { inject(mainRootViewModel()) },
        HomeViewModel::class.java to Provider<ViewModel> { inject(homeViewModel()) },
        AppStartupViewModel::class.java to Provider<ViewModel> { inject(appStartupViewModel()) }
    )

    /** No view model here is built with assisted injection. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /** The builder HiltViewModelFactory fills for each view model it creates. */
    class Builder(
        private val app: AppComponentImpl,
        private val retainedComponent: ActivityRetainedComponentImpl
    ) : ViewModelComponentBuilder {
        private var handle: SavedStateHandle? = null
        private var lifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { this.handle = handle }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder =
            apply { lifecycle = viewModelLifecycle }

        override fun build(): ViewModelComponent = ViewModelComponentImpl(app, retainedComponent, handle!!, lifecycle!!)
    }

    companion object {
        /** The view models the Hilt factory builds; the activity component hands out their keys. */
        val KEYS: List<Class<*>> = listOf(
            MainViewModel::class.java,
            MainRootViewModel::class.java,
            HomeViewModel::class.java,
            AppStartupViewModel::class.java
        )
    }
}
