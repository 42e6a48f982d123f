/*
 * Builder collects the saved state handle and the view model lifecycle, and build then makes this
 * component. getHiltViewModelMap maps each view-model class to a Provider whose get calls one of
 * the private builder functions. For all but two entries, get then passes the result through
 * inject to set the AppViewModel members. The builder functions pass constructor arguments by
 * position, taken from repositories read through app, from savedStateHandle, and from the
 * read-through context, session, appState, resources and webviewUrls properties. KEYS names the
 * classes the map serves.
 */
package app.main

import ai.analysis.inputage.AgeInputViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analyses.loading.AnalysesLoadingViewModel
import app.async2.UserPropertyFetcher
import app.bottomsheet.InfoBottomSheetViewModel
import app.brisavel.BrisaVelViewModel
import app.camera.CameraSurfaceResolver
import app.card.ui.CardViewModel
import app.common.LocalizedStringResolver
import app.common.PhoneCountryProvider
import app.consultation.viewmodel.ConsultationListViewModel
import app.coroutine2.AnalysisReportWithRequestLoader
import app.coroutine2.BrisaVelService
import app.coroutine2.BrisaVelReportSaver
import app.explore.ExploreViewModel
import app.explore.MainRootViewModel
import app.explore.ui.DetailViewModel
import app.explore.ui.TreatmentRecommendsHolder
import app.filter.FilterBottomSheetViewModel
import app.filter2.BottomSheetViewModel
import app.fragment.BottomSheetViewModel as FragmentBottomSheetViewModel
import app.ixvinix.IsFrayAuthorizedUseCase
import app.login.LoginViewModel
import app.mypage.AboutViewModel
import app.mypage.EventListViewModel
import app.mypage.MyScrapViewModel
import app.mypage.ReportMembersViewModel
import app.photoeditor.EditorViewModel
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.report.ReportContentViewModel
import app.scope.AppScope
import app.search2.SearchViewModel
import app.splash.AppStartupViewModel
import app.ui.AppViewModel
import app.ui.actions.HomeViewModel
import app.ui.actions.MyPageViewModel
import app.ui.actions.ReviewViewModel
import app.usecase.TicketUseCase
import app.usecase.ZeroUseCase
import app.ui.binding.ImageClickDelegate
import app.ui.photo.ViewModelHolder
import app.usecase.AuthUseCase
import app.usecase.BrowserRepositoryUseCase
import app.usecase.BrowserUseCase
import app.usecase.CancelRequestReservationUseCase
import app.usecase.CancelReservationUseCase
import app.usecase.ConfigRepositoryUseCase
import app.usecase.ConfigUseCase
import app.usecase.ConfigsRequest
import app.usecase.ConsultationFetcher
import app.usecase.ConsultationRepositoryHolder
import app.usecase.CountScrapsUseCase
import app.usecase.CreateCardUseCase
import app.usecase.DeepLTranslationsUseCase
import app.usecase.DeleteRecentKeywordsUseCase
import app.usecase.DeviceUseCase
import app.usecase.DomainUpdatedUseCase
import app.usecase.EventRepositoryHolderAlt
import app.usecase.EventSearchRepositoryHolder
import app.usecase.ExploreBannerUseCase
import app.usecase.ExploreFeedUseCase
import app.usecase.ExploreRepositoryHolderF2
import app.usecase.ExploreRepositoryHolderG2
import app.usecase.ExploreRepositoryHolderH
import app.usecase.ExploreRepositoryHolderH2
import app.usecase.ExploreRepositoryHolderH4
import app.usecase.ExploreSearchUseCase
import app.usecase.ExploreUseCase
import app.usecase.FetchConsultationsUseCase
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.FetchRecommendedEventsUseCase
import app.usecase.FetchReservationsNextUseCase
import app.usecase.GetServiceSummaryUseCase
import app.usecase.HomeEventFetcher
import app.usecase.HomeRepositoryHolder
import app.usecase.HomeRepositoryHolderAlt
import app.usecase.HomeRepositoryHolderTwo
import app.usecase.HomeSectionLoader
import app.usecase.HospitalConfigCall
import app.usecase.HospitalDetailsUseCase
import app.usecase.HospitalMapRepositoryHolder
import app.usecase.HospitalRepositoryHolder
import app.usecase.InitializationUseCase
import app.usecase.IntegratedSearchUseCase
import app.usecase.InterestingUseCase
import app.usecase.InviteDeeplinkUseCase
import app.usecase.KeyRepositoryHolder
import app.usecase.KeywordRankingsFetcher
import app.usecase.MainRepositoryHolder
import app.usecase.MyInterestingUseCase
import app.usecase.MyPageModelLoader
import app.usecase.NoticeRepositoryHolder
import app.usecase.NotificationRepositoryHolder
import app.usecase.PaymentMethodUseCase
import app.flow2.BankViewModel
import app.usecase.BankListUseCase
import app.usecase.RequestRefundAccountUseCase
import app.usecase.UpdateRefundAccountUseCase
import app.usecase.PaymentRefundUseCase
import app.usecase.PreferenceContextHolder
import app.usecase.PreferenceFlowProvider
import app.usecase.PreferenceManagerHolder
import app.usecase.PreferenceRepositoryUseCase
import app.usecase.PreferenceStorageWrapper
import app.usecase.ProfileRepositoryHolder
import app.usecase.ProfileRepositoryHolder2
import app.usecase.ProfileRepositoryHolderB
import app.usecase.ProfileRepositoryHolderC
import app.usecase.ProfileRepositoryHolderD
import app.usecase.RecentKeywordsRequest
import app.usecase.RecommendKeywordsRequest
import app.usecase.RecommendsEventUseCase
import app.usecase.RefundUseCase
import app.usecase.ReplyUseCase
import app.usecase.RepositoryHolder
import app.usecase.RepositoryUseCase
import app.usecase.RepositoryUseCase3
import app.usecase.ReservableCheckUseCase
import app.usecase.ReservationUseCase
import app.usecase.ReverseGeocoder
import app.usecase.ReviewOriginalContentUseCase
import app.usecase.ReviewWriteUseCase
import app.usecase.ScrapCountUseCase
import app.usecase.ScrapEventsUseCase
import app.usecase.ScrapHospitalsNextUseCase
import app.usecase.ScrapHospitalsUseCase
import app.usecase.ScrapReviewsUseCase
import app.usecase.ScrapToggler
import app.usecase.ScrapTvsNextUseCase
import app.usecase.ScrapUseCase
import app.usecase.SearchEventsCall
import app.usecase.SearchEventsUseCase
import app.usecase.SearchRepositoryHolder
import app.usecase.SearchRepositoryUseCase
import app.usecase.SearchReviewsUseCase
import app.usecase.ServiceRepositoryHolder
import app.usecase.ServiceRepositoryHolderAlt
import app.usecase.SetPreferredLanguageUseCase
import app.usecase.SettingsUseCase
import app.usecase.SimpleRepositoryUseCase
import app.usecase.StartupDataLoader
import app.usecase.SummaryRepositoryHolder
import app.usecase.TicketRepositoryHolder
import app.usecase.TicketRepositoryHolderAlt
import app.usecase.UserRepositoryUseCase
import app.usecase.UserUseCase
import app.usecase.RawValidateUseCase
import app.viewmodel3.SharedStateViewModel
import countryselect.CountryBottomSheetViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import datastore.DataStoreUseCase
import facedetection.FaceDetectorViewModel
import hospitalmap2.HospitalMapViewModel
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteViewModel
import javax.inject.Provider
import reservation.ReservationByHospitalViewModel
import reservation.ReservationDetailViewModel
import reservation.ReservationInputViewModel
import reservation.ReservationViewModel
import terms.AgreementTermsChecker
import terms.RequestTermsUseCase
import ticket.ui.TicketListViewModel
import usecase.CollectUsingExternalPackagesUseCase
import usecase.FetchReservationsByStatusUseCase
import usecase.FetchTicketsGroupByHospitalsUseCase
import usecase.GetPointModelUseCase
import usecase.RecoverIdDryRunUseCase
import usecase.RecoverIdUseCase
import app.share.ShareContextsViewModel
import app.usecase.ShareContextUseCase
import app.refund.RefundViewModel as RefundRequestViewModel
import app.refund.RefundResultViewModel as RefundRequestResultViewModel
import app.usecase.RefundInfoUseCase
import app.usecase.RefundAccountsUseCase
import app.usecase.RequestRefundUseCase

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

    /**
     * These five properties read app on every access, so each use calls the provider's get again
     * instead of keeping a value in this component.
     */
    private val context: Context get() = app.holder.context
    /**
     * The cast throws ClassCastException while the view model is being built if the provider
     * yields a value of another type; the same holds for the three casts below.
     */
    private val session: UserSession get() = app.userSession.get() as UserSession
    private val appState: ApplicationStateManager get() = app.applicationStateManager.get() as ApplicationStateManager
    private val resources: LocalizedStringResolver get() = app.resourceManager.get() as LocalizedStringResolver
    private val webviewUrls: WebviewUrlConfiguration get() = app.webviewUrlConfiguration.get() as WebviewUrlConfiguration

    // The use cases, each built anew.
    private fun summaryUseCase() = FetchMemberSummaryUseCase(app.membersRepository.get(), session, app.preferenceStorage.get())
    /**
     * Called by mainViewModel, aboutViewModel and appStartupViewModel; each call makes its own
     * instance over the setup repository, session and webview URLs.
     */
    private fun initializationUseCase() = InitializationUseCase(app.setupRepository.get(), session, webviewUrls)
    /**
     * The signature use case over the media repository; MainViewModel and MainRootViewModel each
     * get a separate one.
     */
    private fun signaturesUseCase() = KeyRepositoryHolder(app.mediaRepository.get())
    /**
     * mainViewModel calls this twice, so its two DataStoreUseCase arguments are distinct objects
     * over the same preference storage and face analyses repository; homeViewModel gets one more
     * of its own.
     */
    private fun inviteCodeUseCase() = DataStoreUseCase(app.preferenceStorage.get(), app.faceAnalysesRepository.get())
    /**
     * The home, explore, hospital map, event list, search, my scrap and app startup view models
     * each receive a new CountScrapsUseCase from this.
     */
    private fun scrapCountUseCase() = CountScrapsUseCase(app.scrapRepository.get())

    /** Tag 10: checks the Fray link before opening a post. */
    private fun ixviNixRouter() = CameraSurfaceResolver(IsFrayAuthorizedUseCase(app.ixviNixRepository.get()))

    /**
     * Arguments are positional, and some share a type: two SetPreferredLanguageUseCase, two
     * inviteCodeUseCase results, and inside StartupDataLoader two ServiceRepositoryHolder over the
     * review repository. Swapping such a pair still compiles but gives each parameter the other's
     * object. The loader gets its own GetServiceSummaryUseCase, separate from the one passed
     * directly further down.
     */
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

    /**
     * Its summary and signature use cases and its ixviNixRouter are new objects, not shared with
     * MainViewModel; both preference helpers wrap the same preference storage provider read from
     * app.
     */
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

    /**
     * One get() of the home repository feeds HomeSectionLoader and the six home use cases below,
     * so they all work against the same object.
     */
    private fun homeViewModel(): HomeViewModel {
        val home = app.homeRepository.get()
        // HomeViewModel takes two CameraSurfaceResolver arguments built by different constructors:
        // the tag 10 router from ixviNixRouter and the two-repository one further down. Only their
        // positions tell them apart.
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

    /** The explore tab's view model. */
    private fun exploreViewModel(): ExploreViewModel {
        // As in homeViewModel, one read of the explore repository is shared by the nine explore
        // use cases below.
        val explore = app.exploreRepository.get()
        // The two theme-repository use cases and ReverseGeocoder read other repositories.
        // savedStateHandle is this component's handle, which Hilt seeds from the creating screen's
        // arguments, so the view model can read them.
        return ExploreViewModel(
            ExploreRepositoryHolderF2(explore),
            ExploreBannerUseCase(explore),
            ExploreFeedUseCase(explore),
            ExploreRepositoryHolderG2(explore),
            ExploreRepositoryHolderH(explore),
            ExploreRepositoryHolderH2(explore),
            ExploreUseCase(explore),
            PaymentRefundUseCase(app.themeRepository.get()),
            PaymentMethodUseCase(app.themeRepository.get()),
            ExploreRepositoryHolderH4(explore),
            ExploreSearchUseCase(explore),
            session,
            ReverseGeocoder(app.naverMapRepository.get()),
            appState,
            // Kind 1 toggles a hospital scrap, kind 0 an event item scrap.
            ScrapToggler(app.scrapRepository.get(), 1),
            ScrapToggler(app.scrapRepository.get(), 0),
            scrapCountUseCase(),
            resources,
            webviewUrls,
            savedStateHandle
        )
    }

    /** The ticket tab's view model. */
    private fun ticketListViewModel() = TicketListViewModel(
        context,
        ConsultationRepositoryHolder(app.ticketRepository.get()),
        TicketRepositoryHolderAlt(app.ticketRepository.get()),
        resources,
        webviewUrls
    )

    // The view models the other in-build Hilt screens get with viewModels()/activityViewModels().
    private fun infoBottomSheetViewModel() = InfoBottomSheetViewModel(
        resources,
        savedStateHandle,
        GetPointModelUseCase(app.preferenceStorage.get())
    )

    /**
     * The card use cases sit on the payment and validate repositories; the handle gives the view
     * model the screen's arguments.
     */
    private fun cardViewModel() = CardViewModel(
        CreateCardUseCase(app.paymentRepository.get()),
        ScrapUseCase(app.paymentRepository.get()),
        RawValidateUseCase(app.validateRepository.get()),
        resources,
        savedStateHandle
    )

    /**
     * Takes only the handle; like the two sheets and login below, everything else it gets from
     * this component comes through inject.
     */
    private fun filterBottomSheetViewModel() = FilterBottomSheetViewModel(savedStateHandle)

    /**
     * Both this and bottomSheetViewModel build classes named BottomSheetViewModel; the import
     * alias FragmentBottomSheetViewModel keeps their map keys apart.
     */
    private fun filterSheetViewModel() = BottomSheetViewModel(savedStateHandle)

    private fun bottomSheetViewModel() = FragmentBottomSheetViewModel(savedStateHandle)

    private fun loginViewModel() = LoginViewModel(savedStateHandle)

    /**
     * Its map entry does not pass it through inject, so ctx is set here in apply; the other
     * members that inject sets are not set by this component. It also builds its own
     * resource.ResourceManager instead of using the shared resources property.
     */
    private fun findIdCompleteViewModel() = FindIdCompleteViewModel(
        savedStateHandle,
        resource.ResourceManager(context),
        RecoverIdUseCase(app.authRepository.get()),
        RecoverIdDryRunUseCase(app.authRepository.get()),
        webviewUrls
    ).apply { ctx = context }

    /**
     * The three report use cases each wrap the same report repository read from app, as separate
     * objects.
     */
    private fun reportMembersViewModel() = ReportMembersViewModel(
        context,
        BrowserRepositoryUseCase(app.reportRepository.get()),
        BrowserUseCase(app.reportRepository.get()),
        ReservationUseCase(app.reportRepository.get()),
        resources
    )

    /**
     * Context, handle and the string resolver only; no repository.
     */
    private fun editorViewModel() = EditorViewModel(context, savedStateHandle, resources)

    /**
     * ViewModelHolder takes only the session.
     */
    private fun viewModelHolder() = ViewModelHolder(session)

    /**
     * No constructor arguments; inject still sets its AppViewModel members like the rest.
     */
    private fun sharedStateViewModel() = SharedStateViewModel()

    /**
     * Both consultation use cases wrap the event repository; DomainUpdatedUseCase reads the domain
     * repository.
     */
    private fun consultationListViewModel() = ConsultationListViewModel(
        context,
        resources,
        FetchConsultationsUseCase(app.eventRepository.get()),
        ConsultationFetcher(app.eventRepository.get()),
        webviewUrls,
        DomainUpdatedUseCase(app.domainRepository.get()),
        GetPointModelUseCase(app.preferenceStorage.get())
    )

    /**
     * A new PhoneCountryProvider, built with no arguments, is made for each sheet.
     */
    private fun countryBottomSheetViewModel() = CountryBottomSheetViewModel(
        context,
        savedStateHandle,
        PhoneCountryProvider()
    )

    private fun analysesLoadingViewModel() = AnalysesLoadingViewModel(savedStateHandle, resources)

    /**
     * BrisaVelService combines the face analyses and media repositories; the report loader also
     * reads appState.
     */
    private fun brisaVelViewModel() = BrisaVelViewModel(
        BrisaVelService(app.faceAnalysesRepository.get(), app.mediaRepository.get()),
        AnalysisReportWithRequestLoader(appState, app.faceAnalysesRepository.get()),
        session,
        resources
    )

    /**
     * Only the context; no repository or session.
     */
    private fun faceDetectorViewModel() = FaceDetectorViewModel(context)

    private fun ageInputViewModel() = AgeInputViewModel(resources)

    /**
     * The three report use cases each wrap the report repository as separate objects, next to the
     * session and the string resolver.
     */
    private fun reportContentViewModel() = ReportContentViewModel(
        context,
        SettingsUseCase(app.reportRepository.get()),
        RepositoryHolder(app.reportRepository.get()),
        RepositoryUseCase(app.reportRepository.get()),
        session,
        resources
    )

    /**
     * Five use cases over the reservation repository, plus its own FetchMemberSummaryUseCase from
     * summaryUseCase.
     */
    private fun reservationDetailViewModel() = ReservationDetailViewModel(
        context,
        TicketRepositoryHolder(app.reservationRepository.get()),
        summaryUseCase(),
        CancelReservationUseCase(app.reservationRepository.get()),
        CancelRequestReservationUseCase(app.reservationRepository.get()),
        SearchRepositoryHolder(app.reservationRepository.get()),
        appState,
        resources,
        webviewUrls
    )

    /**
     * ReviewWriteUseCase and FetchReservationsNextUseCase wrap the reservation repository, while
     * HospitalDetailsUseCase reads the hospital repository.
     */
    private fun reservationByHospitalViewModel() = ReservationByHospitalViewModel(
        ReviewWriteUseCase(app.reservationRepository.get()),
        FetchReservationsNextUseCase(app.reservationRepository.get()),
        HospitalDetailsUseCase(app.hospitalRepository.get()),
        session,
        appState,
        resources,
        webviewUrls
    )

    /**
     * TicketRepositoryHolder over the reservation repository appears twice, with
     * ProfileRepositoryHolder between them; swapping the two still compiles.
     * ReservableCheckUseCase is the only use case here that reads two repositories.
     */
    private fun reservationInputViewModel() = ReservationInputViewModel(
        context,
        HospitalDetailsUseCase(app.hospitalRepository.get()),
        HospitalConfigCall(app.hospitalRepository.get()),
        NoticeRepositoryHolder(app.hospitalRepository.get()),
        UserUseCase(app.hospitalRepository.get()),
        TicketRepositoryHolderAlt(app.ticketRepository.get()),
        summaryUseCase(),
        TicketRepositoryHolder(app.reservationRepository.get()),
        ProfileRepositoryHolder(app.reservationRepository.get()),
        TicketRepositoryHolder(app.reservationRepository.get()),
        appState,
        resources,
        ReservableCheckUseCase(
            app.reservationRepository.get(),
            app.membersRepository.get()
        )
    )

    /**
     * ReservationViewModel here resolves to reservation.ReservationViewModel, because Kotlin's
     * explicit imports take precedence over the same-named class in this package. The map key uses
     * the same resolution.
     */
    private fun reservationViewModel() = ReservationViewModel(
        context,
        FetchTicketsGroupByHospitalsUseCase(app.ticketRepository.get()),
        FetchReservationsByStatusUseCase(app.reservationRepository.get()),
        FetchReservationsNextUseCase(app.reservationRepository.get()),
        resource.ResourceManager(context),
        webviewUrls,
        GetServiceSummaryUseCase(app.preferenceStorage.get())
    )

    /**
     * Besides ScrapToggler, DetailViewModel takes the theme and scrap repositories themselves, so
     * it reaches the scrap repository both directly and through the toggler.
     */
    private fun detailViewModel() = DetailViewModel(
        savedStateHandle,
        app.themeRepository.get(),
        app.scrapRepository.get(),
        ScrapToggler(app.scrapRepository.get(), 0),
        webviewUrls,
        TreatmentRecommendsHolder(app.homeRepository.get()),
        appState
    )

    /**
     * One read of the hospital map repository feeds the seven map use cases below.
     */
    private fun hospitalMapViewModel(): HospitalMapViewModel {
        val map = app.hospitalMapRepository.get()
        // HospitalDetailsUseCase and ReverseGeocoder read other repositories; the ScrapToggler
        // uses kind 0, as in the home and event lists.
        return HospitalMapViewModel(
            context,
            appState,
            ProfileRepositoryHolderC(map),
            ProfileRepositoryHolderB(map),
            NotificationRepositoryHolder(map),
            ProfileRepositoryHolder2(map),
            ProfileRepositoryHolderD(map),
            DeviceUseCase(map),
            HospitalMapRepositoryHolder(map),
            HospitalDetailsUseCase(app.hospitalRepository.get()),
            ReverseGeocoder(app.naverMapRepository.get()),
            session,
            ScrapToggler(app.scrapRepository.get(), 0),
            scrapCountUseCase(),
            resources,
            webviewUrls
        )
    }

    /** The recently viewed events (my page). */
    private fun eventListViewModel() = EventListViewModel(
        context,
        SearchRepositoryUseCase(app.eventRepository.get()),
        appState,
        ScrapToggler(app.scrapRepository.get(), 0),
        scrapCountUseCase(),
        resources,
        webviewUrls
    )

    /** The settings screen (my page): its language update goes through the members repository. */
    private fun aboutViewModel() = AboutViewModel(
        context,
        session,
        initializationUseCase(),
        AppScope(app.membersRepository.get()),
        resources
    )

    /**
     * The four repositories are read once each here and shared by the search use cases below; the
     * tv, my, banner and report repositories are read where used instead.
     */
    private fun searchViewModel(): SearchViewModel {
        val search = app.searchRepository.get()
        val event = app.eventRepository.get()
        val review = app.reviewRepository.get()
        val hospital = app.hospitalRepository.get()
        // IntegratedSearchUseCase gets its own SearchEventsCall, RecommendKeywordsRequest,
        // SearchEventsUseCase, SearchReviewsUseCase, RefundUseCase and RepositoryUseCase3,
        // separate from the same types passed directly. The combined search and the single lists
        // therefore hold different objects over the same repositories. The positional ScrapToggler
        // kinds run 0, 1, 0, and the two ImageClickDelegate have the same type, so order alone
        // decides which parameter gets which.
        return SearchViewModel(
            context,
            IntegratedSearchUseCase(
                SearchEventsCall(event),
                RecommendKeywordsRequest(search),
                SearchEventsUseCase(event),
                SearchReviewsUseCase(review),
                RefundUseCase(app.tvRepository.get()),
                RepositoryUseCase3(hospital)
            ),
            KeywordRankingsFetcher(search),
            RecentKeywordsRequest(search),
            RecommendKeywordsRequest(search),
            SearchEventsUseCase(event),
            EventSearchRepositoryHolder(event),
            SearchReviewsUseCase(review),
            ServiceRepositoryHolderAlt(review),
            RefundUseCase(app.tvRepository.get()),
            ReplyUseCase(app.myRepository.get()),
            RepositoryUseCase3(hospital),
            HospitalRepositoryHolder(hospital),
            DeleteRecentKeywordsUseCase(search),
            ReviewOriginalContentUseCase(review),
            appState,
            AuthUseCase(app.bannerRepository.get()),
            ConfigUseCase(app.reportRepository.get()),
            InterestingUseCase(app.myRepository.get()),
            session,
            // Review scraps (postReviewScrap) don't read the kind.
            ScrapToggler(app.scrapRepository.get(), 0),
            // The review-like and the tv-scrap use cases.
            ImageClickDelegate(app.likeRepository.get(), app.scrapRepository.get()),
            ImageClickDelegate(app.likeRepository.get(), app.scrapRepository.get()),
            ScrapToggler(app.scrapRepository.get(), 1),
            ScrapToggler(app.scrapRepository.get(), 0),
            scrapCountUseCase(),
            resources,
            webviewUrls,
            ixviNixRouter(),
            app.remoteConfigReader.get()
        )
    }

    /** The my page's scraps: reviews, events, tvs and hospitals. */
    private fun myScrapViewModel(): MyScrapViewModel {
        // One read of the scrap repository backs every use case below built from scraps, including
        // AppScope, both ImageClickDelegate and both ScrapToggler; scrapCountUseCase reads the
        // repository again on its own.
        val scraps = app.scrapRepository.get()
        // ScrapToggler kind 1 comes before kind 0, as in explore; the two ImageClickDelegate are
        // identical in type and told apart only by position.
        return MyScrapViewModel(
            context,
            scrapCountUseCase(),
            ScrapReviewsUseCase(scraps),
            UserRepositoryUseCase(scraps),
            ScrapEventsUseCase(scraps),
            ScrapCountUseCase(scraps),
            SummaryRepositoryHolder(scraps),
            ScrapTvsNextUseCase(scraps),
            ScrapHospitalsUseCase(scraps),
            ScrapHospitalsNextUseCase(scraps),
            ConfigUseCase(app.reportRepository.get()),
            DeepLTranslationsUseCase(),
            session,
            appState,
            // As a use case AppScope scraps reviews through the scrap repository.
            AppScope(scraps),
            ImageClickDelegate(app.likeRepository.get(), scraps),
            ImageClickDelegate(app.likeRepository.get(), scraps),
            ScrapToggler(scraps, 1),
            ScrapToggler(scraps, 0),
            ReviewOriginalContentUseCase(app.reviewRepository.get()),
            resources,
            webviewUrls
        )
    }

    /** The my page tab's view model. */
    private fun myPageViewModel() = MyPageViewModel(
        context,
        MyPageModelLoader(app.membersRepository.get(), app.eventRepository.get(), app.bannerRepository.get()),
        AuthUseCase(app.bannerRepository.get()),
        session,
        resources,
        webviewUrls,
        app.remoteConfigReader.get(),
        ixviNixRouter()
    )

    /** The review tab's view model (ReviewFragment). */
    private fun reviewViewModel() = ReviewViewModel(
        context,
        ZeroUseCase(app.reviewRepository.get()),
        TicketUseCase(app.ticketRepository.get()),
        SearchReviewsUseCase(app.reviewRepository.get()),
        ServiceRepositoryHolderAlt(app.reviewRepository.get()),
        ConfigUseCase(app.reportRepository.get()),
        appState,
        session,
        AppScope(app.scrapRepository.get()),
        ImageClickDelegate(app.likeRepository.get(), app.scrapRepository.get()),
        ReviewOriginalContentUseCase(app.reviewRepository.get()),
        resources,
        webviewUrls,
        app.remoteConfigReader.get()
    )

    /**
     * Several use cases here wrap the session itself (PreferenceManagerHolder,
     * PreferenceContextHolder, SetPreferredLanguageUseCase), and two wrap the auth repository.
     */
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
     * A getter, not a stored value: each account call in getHiltViewModelMap makes a new
     * AccountViewModels from app and this component's handle.
     */
    private val account: AccountViewModels get() = AccountViewModels(app, savedStateHandle)

    /**
     * Both refund account use cases wrap the system cashes repository.
     */
    private fun refundAccountViewModel() = refund.account.RefundAccountViewModel(
        savedStateHandle, session, resources,
        RequestRefundAccountUseCase(app.systemCashesRepository.get()),
        UpdateRefundAccountUseCase(app.systemCashesRepository.get())
    )
    private fun accountResultViewModel() = refund.account.AccountResultViewModel(savedStateHandle, resources)
    /**
     * BankListUseCase reads the system cashes repository too.
     */
    private fun bankViewModel() = BankViewModel(savedStateHandle, BankListUseCase(app.systemCashesRepository.get()))
    /**
     * Gets its own summaryUseCase next to appState and the string resolver.
     */
    private fun reservationSuccessViewModel() = reservation.ReservationSuccessViewModel(summaryUseCase(), appState, resources)

    /** My reviews (MyReviewFragment): the writable and written review lists. */
    private fun reviewListViewModel() = ReviewListViewModelOfMyReviews(
        context,
        usecase.GetWritableReviewUseCase(app.reviewRepository.get()),
        usecase.GetMyReviewsUseCase(app.reviewRepository.get()),
        usecase.MyReviewsNextUseCase(app.reviewRepository.get()),
        usecase.WriteableStatusUseCase(app.reviewRepository.get()),
        GetPointModelUseCase(app.preferenceStorage.get()),
        appState,
        resources,
        webviewUrls
    )

    /** A review's detail (ReviewDetailFragment). */
    private fun reviewDetailViewModel() = ReviewDetailScreenViewModel(
        context,
        ReviewDetailUseCaseOfDetail(app.reviewRepository.get()),
        ReportMembersUseCaseOfDetail(app.reportRepository.get()),
        ReviewActionUseCaseOfDetail(app.reviewRepository.get()),
        session,
        appState,
        savedStateHandle,
        AppScope(app.scrapRepository.get()),
        ImageClickDelegate(app.likeRepository.get(), app.scrapRepository.get()),
        ReviewOriginalContentUseCase(app.reviewRepository.get()),
        resources,
        webviewUrls
    )

    /** The receipt review's hospital search sheet (app.search.SearchHospitalBottomSheet). */
    private fun searchHospitalViewModel() = SearchHospitalViewModelOfReceipt(
        savedStateHandle,
        HospitalSearcherOfReceipt(app.searchRepository.get())
    )

    /** The receipt review's form (ReceiptWriteFragment). */
    private fun lanleVexViewModel() = jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel(
        context,
        ImagesUseCaseOfWriteReview(app.mediaRepository.get()),
        GetPointModelUseCase(app.preferenceStorage.get()),
        resource.ResourceManager(context),
        savedStateHandle,
        ValidateProfileUseCaseOfWriteReview(app.reviewRepository.get(), app.membersRepository.get()),
        LanleVexTargetUseCaseOfReceipt(app.hospitalRepository.get(), app.eventRepository.get())
    )

    /** Writing or modifying a review (WriteReviewFragment). */
    private fun writeReviewViewModel() = review.write.support.WriteReviewViewModel(
        context,
        savedStateHandle,
        session,
        ImagesUseCaseOfWriteReview(app.mediaRepository.get()),
        RequestModifyReviewUseCaseOfWriteReview(app.reviewRepository.get()),
        RequestModifyReviewUseCaseOfWriteReview(app.reviewRepository.get()),
        RequestModifyReviewUseCaseOfWriteReview(app.reviewRepository.get()),
        GetPointModelUseCase(app.preferenceStorage.get()),
        resources,
        ValidateProfileUseCaseOfWriteReview(app.reviewRepository.get(), app.membersRepository.get())
    )


    /**
     * The developer builders receive app itself, so they read its providers directly instead of
     * through the use cases here.
     */
    private fun developerMenuViewModel() =
        jalvitro.mobile.ui.screen.developer.developerMenuViewModel(app, context, session, appState, summaryUseCase())
    /**
     * Takes only app.
     */
    private fun developerTokenSheetViewModel() = jalvitro.mobile.ui.screen.developer.developerTokenSheetViewModel(app)
    /**
     * Three use cases over the system cashes repository; the class is imported under the alias
     * RefundRequestViewModel.
     */
    private fun refundViewModel() = RefundRequestViewModel(
        RefundInfoUseCase(app.systemCashesRepository.get()),
        RefundAccountsUseCase(app.systemCashesRepository.get()),
        RequestRefundUseCase(app.systemCashesRepository.get()),
        resources
    )
    /**
     * Gets its own summaryUseCase and the webview URLs, unlike the refund result view model.
     */
    private fun refundTermsViewModel() = refund.account.RefundTermsViewModel(savedStateHandle, summaryUseCase(), resources, webviewUrls)
    /**
     * RefundRequestResultViewModel is the import alias for app.refund.RefundResultViewModel.
     */
    private fun refundResultViewModel() = RefundRequestResultViewModel(savedStateHandle, resources)

    /** The face analysis result's share sheet (app.share.ShareDialogFragment). */
    private fun shareContextsViewModel() = ShareContextsViewModel(
        savedStateHandle,
        app.resourceManager.get() as LocalizedStringResolver,
        ShareContextUseCase(app.shareRepository.get())
    )

    /** AppViewModel's injected members, set after construction as Hilt's members injector does. */
    private fun <T : AppViewModel> inject(viewModel: T): T = viewModel.apply {
        // inject runs after the constructor returns, so code in a view model's constructor or init
        // blocks sees these five members not yet set by this component.
        attributionToolManager = app.analyticsHub.get()
        loadingStatus = app.loadingStatus.get()
        // A new SimpleRepositoryUseCase over the setup repository for each view model.
        devicesUseCase = SimpleRepositoryUseCase(app.setupRepository.get())
        // Read through the session property, as the constructors' session arguments are.
        preferenceManager = session
        ctx = context
    }

    /**
     * Each call builds a new map with new Provider lambdas. No view model is built until a
     * provider's get runs, and each get builds a fresh one with fresh use cases. The spread
     * entries add one provider per key from the browsing, MyPageViewModels and CardViewModels
     * builders and from the developer screen classes. If two entries share a key, mapOf keeps the
     * later one.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        MainViewModel::class.java to Provider<ViewModel> { inject(mainViewModel()) },
        MainRootViewModel::class.java to Provider<ViewModel> { inject(mainRootViewModel()) },
        HomeViewModel::class.java to Provider<ViewModel> { inject(homeViewModel()) },
        AppStartupViewModel::class.java to Provider<ViewModel> { inject(appStartupViewModel()) },
        ExploreViewModel::class.java to Provider<ViewModel> { inject(exploreViewModel()) },
        TicketListViewModel::class.java to Provider<ViewModel> { inject(ticketListViewModel()) },
        MyPageViewModel::class.java to Provider<ViewModel> { inject(myPageViewModel()) },
        ReviewViewModel::class.java to Provider<ViewModel> { inject(reviewViewModel()) },
        DetailViewModel::class.java to Provider<ViewModel> { inject(detailViewModel()) },
        HospitalMapViewModel::class.java to Provider<ViewModel> { inject(hospitalMapViewModel()) },
        EventListViewModel::class.java to Provider<ViewModel> { inject(eventListViewModel()) },
        AboutViewModel::class.java to Provider<ViewModel> { inject(aboutViewModel()) },
        SearchViewModel::class.java to Provider<ViewModel> { inject(searchViewModel()) },
        MyScrapViewModel::class.java to Provider<ViewModel> { inject(myScrapViewModel()) },
        InfoBottomSheetViewModel::class.java to Provider<ViewModel> { inject(infoBottomSheetViewModel()) },
        CardViewModel::class.java to Provider<ViewModel> { inject(cardViewModel()) },
        FilterBottomSheetViewModel::class.java to Provider<ViewModel> { inject(filterBottomSheetViewModel()) },
        BottomSheetViewModel::class.java to Provider<ViewModel> { inject(filterSheetViewModel()) },
        FragmentBottomSheetViewModel::class.java to Provider<ViewModel> { inject(bottomSheetViewModel()) },
        LoginViewModel::class.java to Provider<ViewModel> { inject(loginViewModel()) },
        FindIdCompleteViewModel::class.java to Provider<ViewModel> { findIdCompleteViewModel() },
        ReportMembersViewModel::class.java to Provider<ViewModel> { inject(reportMembersViewModel()) },
        EditorViewModel::class.java to Provider<ViewModel> { inject(editorViewModel()) },
        ViewModelHolder::class.java to Provider<ViewModel> { inject(viewModelHolder()) },
        SharedStateViewModel::class.java to Provider<ViewModel> { inject(sharedStateViewModel()) },
        ConsultationListViewModel::class.java to Provider<ViewModel> { inject(consultationListViewModel()) },
        CountryBottomSheetViewModel::class.java to Provider<ViewModel> { inject(countryBottomSheetViewModel()) },
        AnalysesLoadingViewModel::class.java to Provider<ViewModel> { inject(analysesLoadingViewModel()) },
        BrisaVelViewModel::class.java to Provider<ViewModel> { inject(brisaVelViewModel()) },
        FaceDetectorViewModel::class.java to Provider<ViewModel> { inject(faceDetectorViewModel()) },
        AgeInputViewModel::class.java to Provider<ViewModel> { inject(ageInputViewModel()) },
        ReportContentViewModel::class.java to Provider<ViewModel> { inject(reportContentViewModel()) },
        ReservationDetailViewModel::class.java to Provider<ViewModel> { inject(reservationDetailViewModel()) },
        ReservationByHospitalViewModel::class.java to Provider<ViewModel> { inject(reservationByHospitalViewModel()) },
        ReservationInputViewModel::class.java to Provider<ViewModel> { inject(reservationInputViewModel()) },
        ReservationViewModel::class.java to Provider<ViewModel> { inject(reservationViewModel()) },
        AccountViewModels.TITLE_BAR to Provider<ViewModel> { inject(account.titleBar()) },
        AccountViewModels.SOCIAL_LOGIN to Provider<ViewModel> { inject(account.socialLogin()) },
        AccountViewModels.START_LOGIN to Provider<ViewModel> { inject(account.startLogin()) },
        AccountViewModels.SYSTEM_LOG_IN to Provider<ViewModel> { inject(account.systemLogIn()) },
        AccountViewModels.FIND to Provider<ViewModel> { inject(account.find()) },
        AccountViewModels.RESET_PASSWORD to Provider<ViewModel> { inject(account.resetPassword()) },
        AccountViewModels.LANGUAGE_SELECTION to Provider<ViewModel> { inject(account.languageSelection()) },
        AccountViewModels.SIGN_UP_TERMS to Provider<ViewModel> { inject(account.signUpTerms()) },
        AccountViewModels.SIGN_UP_ID to Provider<ViewModel> { inject(account.signUpId()) },
        AccountViewModels.SIGN_UP_PASSWORD to Provider<ViewModel> { inject(account.signUpPassword()) },
        AccountViewModels.SIGN_UP_PHONE to Provider<ViewModel> { account.signUpPhone() },
        AccountViewModels.SIGN_UP_INFO to Provider<ViewModel> { inject(account.signUpInfo()) },
        AccountViewModels.RECOMMENDER to Provider<ViewModel> { inject(account.recommender()) },
        AccountViewModels.IDENTIFY to Provider<ViewModel> { inject(account.identify()) },
        AccountViewModels.COUNTRY_SELECT to Provider<ViewModel> { inject(account.countrySelect()) },

        *browsingViewModels().map { (key, build) -> key to Provider<ViewModel> { inject(build()) } }.toTypedArray(),

        *MyPageViewModels.builders(this).map { (key, build) -> key to Provider<ViewModel> { inject(build()) } }.toTypedArray(),

        reservation.ReservationSuccessViewModel::class.java to Provider<ViewModel> { inject(reservationSuccessViewModel()) },
        refund.account.RefundAccountViewModel::class.java to Provider<ViewModel> { inject(refundAccountViewModel()) },
        BankViewModel::class.java to Provider<ViewModel> { inject(bankViewModel()) },
        refund.account.AccountResultViewModel::class.java to Provider<ViewModel> { inject(accountResultViewModel()) },

        ReviewListViewModelOfMyReviews::class.java to Provider<ViewModel> { inject(reviewListViewModel()) },
        ReviewDetailScreenViewModel::class.java to Provider<ViewModel> { inject(reviewDetailViewModel()) },
        review.write.support.WriteReviewViewModel::class.java to Provider<ViewModel> { inject(writeReviewViewModel()) },
        jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel::class.java to Provider<ViewModel> { inject(lanleVexViewModel()) },
        SearchHospitalViewModelOfReceipt::class.java to Provider<ViewModel> { inject(searchHospitalViewModel()) },

        IxviNixMainViewModel::class.java to Provider<ViewModel> { inject(ixviNixMainViewModel()) },
        TimelineListViewModel::class.java to Provider<ViewModel> { inject(timelineListViewModel()) },
        AnalysesResultViewModel::class.java to Provider<ViewModel> { inject(AnalysesResultViewModel(BrisaVelReportSaver(app.faceAnalysesRepository.get()))) },
        IxviNixAuthViewModel::class.java to Provider<ViewModel> { inject(ixviNixAuthViewModel()) },
        IxviNixDetailViewModel::class.java to Provider<ViewModel> { inject(ixviNixDetailViewModel()) },
        IxviNixIntroViewModel::class.java to Provider<ViewModel> { inject(ixviNixIntroViewModel()) },
        IxviNixImageViewModel::class.java to Provider<ViewModel> { inject(ixviNixImageViewModel()) },
        FaceAnalysisTermsViewModel::class.java to Provider<ViewModel> { inject(faceAnalysisTermsViewModel()) },
        SkinLogDescriptionViewModel::class.java to Provider<ViewModel> { inject(skinLogDescriptionViewModel()) },

        MediaViewModels.TV_LIST to Provider<ViewModel> { inject(tvListViewModel()) },
        MediaViewModels.WEB to Provider<ViewModel> { inject(webViewModel()) },
        MediaViewModels.APPLE_WEB to Provider<ViewModel> { inject(appleWebViewModel()) },
        MediaViewModels.TERMS to Provider<ViewModel> { inject(termsViewModel()) },

        jalvitro.mobile.ui.screen.developer.developerMenuViewModelClass to Provider<ViewModel> { inject(developerMenuViewModel()) },
        jalvitro.mobile.ui.screen.developer.developerTokenSheetViewModelClass to Provider<ViewModel> { inject(developerTokenSheetViewModel()) },
        *jalvitro.mobile.ui.screen.developer.developerScreenViewModelClasses.map { key -> key to Provider<ViewModel> { inject(jalvitro.mobile.ui.screen.developer.developerScreenViewModel(key, context)) } }.toTypedArray(),
        ShareContextsViewModel::class.java to Provider<ViewModel> { inject(shareContextsViewModel()) },
        RefundRequestViewModel::class.java to Provider<ViewModel> { inject(refundViewModel()) },
        refund.account.RefundTermsViewModel::class.java to Provider<ViewModel> { inject(refundTermsViewModel()) },
        RefundRequestResultViewModel::class.java to Provider<ViewModel> { inject(refundResultViewModel()) },
        *CardViewModels.builders(this).map { (key, build) -> key to Provider<ViewModel> { inject(build()) } }.toTypedArray(),

    )

    /** No view model here is built with assisted injection. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /** The builder HiltViewModelFactory fills for each view model it creates. */
    class Builder(
        private val app: AppComponentImpl,
        private val retainedComponent: ActivityRetainedComponentImpl
    ) : ViewModelComponentBuilder {
        // Both stay null until their setter runs; build reads them with !!, so building before
        // either setter was called throws NullPointerException.
        private var handle: SavedStateHandle? = null
        private var lifecycle: ViewModelLifecycle? = null

        // apply returns this builder, so the setter calls chain.
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { this.handle = handle }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder =
            apply { lifecycle = viewModelLifecycle }

        // The component gets the app and retained components passed to the Builder constructor,
        // unchanged.
        override fun build(): ViewModelComponent = ViewModelComponentImpl(app, retainedComponent, handle!!, lifecycle!!)
    }

    /**
     * KEYS names the same explicitly written classes as getHiltViewModelMap, though
     * FindIdCompleteViewModel sits at a different place. The spread groups come from their own key
     * lists, not from the map's builders. The two lists are written separately, so nothing here
     * keeps them in step.
     */
    companion object {
        /** The view models the Hilt factory builds; the activity component hands out their keys. */
        val KEYS: List<Class<*>> = listOf(
            MainViewModel::class.java,
            MainRootViewModel::class.java,
            HomeViewModel::class.java,
            AppStartupViewModel::class.java,
            ExploreViewModel::class.java,
            TicketListViewModel::class.java,
            MyPageViewModel::class.java,
            ReviewViewModel::class.java,
            DetailViewModel::class.java,
            HospitalMapViewModel::class.java,
            EventListViewModel::class.java,
            AboutViewModel::class.java,
            SearchViewModel::class.java,
            MyScrapViewModel::class.java,
            InfoBottomSheetViewModel::class.java,
            CardViewModel::class.java,
            FilterBottomSheetViewModel::class.java,
            BottomSheetViewModel::class.java,
            FragmentBottomSheetViewModel::class.java,
            LoginViewModel::class.java,
            ReportMembersViewModel::class.java,
            EditorViewModel::class.java,
            ViewModelHolder::class.java,
            SharedStateViewModel::class.java,
            ConsultationListViewModel::class.java,
            CountryBottomSheetViewModel::class.java,
            AnalysesLoadingViewModel::class.java,
            BrisaVelViewModel::class.java,
            FaceDetectorViewModel::class.java,
            AgeInputViewModel::class.java,
            ReportContentViewModel::class.java,
            ReservationDetailViewModel::class.java,
            ReservationByHospitalViewModel::class.java,
            ReservationInputViewModel::class.java,
            ReservationViewModel::class.java,
            FindIdCompleteViewModel::class.java,
            AccountViewModels.TITLE_BAR,
            AccountViewModels.SOCIAL_LOGIN,
            AccountViewModels.START_LOGIN,
            AccountViewModels.SYSTEM_LOG_IN,
            AccountViewModels.FIND,
            AccountViewModels.RESET_PASSWORD,
            AccountViewModels.LANGUAGE_SELECTION,
            AccountViewModels.SIGN_UP_TERMS,
            AccountViewModels.SIGN_UP_ID,
            AccountViewModels.SIGN_UP_PASSWORD,
            AccountViewModels.SIGN_UP_PHONE,
            AccountViewModels.SIGN_UP_INFO,
            AccountViewModels.RECOMMENDER,
            AccountViewModels.IDENTIFY,
            AccountViewModels.COUNTRY_SELECT,

            *BROWSING_VIEW_MODEL_KEYS.toTypedArray(),

            *MyPageViewModels.KEYS.toTypedArray(),

            reservation.ReservationSuccessViewModel::class.java,
            refund.account.RefundAccountViewModel::class.java,
            BankViewModel::class.java,
            refund.account.AccountResultViewModel::class.java,

            ReviewListViewModelOfMyReviews::class.java,
            ReviewDetailScreenViewModel::class.java,
            review.write.support.WriteReviewViewModel::class.java,
            jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel::class.java,
            SearchHospitalViewModelOfReceipt::class.java,

            IxviNixMainViewModel::class.java,
            TimelineListViewModel::class.java,
            AnalysesResultViewModel::class.java,
            IxviNixAuthViewModel::class.java,
            IxviNixDetailViewModel::class.java,
            IxviNixIntroViewModel::class.java,
            IxviNixImageViewModel::class.java,
            FaceAnalysisTermsViewModel::class.java,
            SkinLogDescriptionViewModel::class.java,

            MediaViewModels.TV_LIST,
            MediaViewModels.WEB,
            MediaViewModels.APPLE_WEB,
            MediaViewModels.TERMS,

            jalvitro.mobile.ui.screen.developer.developerMenuViewModelClass,
            jalvitro.mobile.ui.screen.developer.developerTokenSheetViewModelClass,
            *jalvitro.mobile.ui.screen.developer.developerScreenViewModelClasses.toTypedArray(),
            ShareContextsViewModel::class.java,
            RefundRequestViewModel::class.java,
            refund.account.RefundTermsViewModel::class.java,
            RefundRequestResultViewModel::class.java,
            *CardViewModels.KEYS.toTypedArray(),

        )
    }
}
