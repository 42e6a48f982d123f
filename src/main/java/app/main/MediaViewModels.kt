package app.main

import app.async2.UserPropertyFetcher
import app.common.LocalizedStringResolver
import app.list2.TermsViewModel
import app.receipt.upload.WebViewModel
import app.remoteconfig.UserSession
import app.usecase.ConfigsFetcher
import app.usecase.ConfigsOnRequest
import app.usecase.ConfigsRequest
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.GetServiceSummaryUseCase
import app.usecase.HospitalDetailsUseCase
import app.usecase.ImagesUseCase
import app.usecase.ShareComposer
import app.usecase.ShareUseCase
import appleweb.AppleWebViewModel
import app.remoteconfig.ApplicationStateManager
import app.tv.TvListViewModel
import app.ui.binding.ImageClickDelegate
import app.usecase.BannerUseCase
import app.usecase.CouponListUseCase
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration

/*
 * The view models of the media and web screens (TV list, web pages, terms, photo view and editor),
 * built for the view-model component from the singletons of the app component. They stand here, in
 * the component's package, because inside ViewModelComponentImpl its `app` property hides the `app`
 * package.
 */

/** The keys of these view models in the component's map. */
object MediaViewModels {
    val TV_LIST: Class<*> = TvListViewModel::class.java
    val WEB: Class<*> = WebViewModel::class.java
    val APPLE_WEB: Class<*> = AppleWebViewModel::class.java
    val TERMS: Class<*> = TermsViewModel::class.java
}

/** The TV list's view model: its list and next-page use cases hand TvListPageLoader the TV repository. */
fun ViewModelComponentImpl.tvListViewModel() = TvListViewModel(
    app.holder.context,
    CouponListUseCase(app.tvRepository.get()),
    BannerUseCase(app.tvRepository.get()),
    app.applicationStateManager.get() as ApplicationStateManager,
    ImageClickDelegate(app.likeRepository.get(), app.scrapRepository.get()),
    app.resourceManager.get() as LocalizedStringResolver,
    app.webviewUrlConfiguration.get() as WebviewUrlConfiguration
)

/** The web page screen's view model: hospital details, uploads, shares, notification settings and the member summary. */
fun ViewModelComponentImpl.webViewModel(): WebViewModel {
    val session = app.userSession.get() as UserSession
    val notifications = app.notificationsRepository.get()
    return WebViewModel(
        app.holder.context,
        HospitalDetailsUseCase(app.hospitalRepository.get()),
        session,
        app.applicationStateManager.get() as ApplicationStateManager,
        ImagesUseCase(app.mediaRepository.get()),
        ShareComposer(app.shareRepository.get(), session, app.remoteConfigReader.get()),
        ShareUseCase(app.shareRepository.get()),
        ConfigsOnRequest(notifications),
        ConfigsFetcher(notifications),
        app.resourceManager.get() as LocalizedStringResolver,
        app.webviewUrlConfiguration.get() as WebviewUrlConfiguration,
        GetServiceSummaryUseCase(app.preferenceStorage.get()),
        UserPropertyFetcher(session, FetchMemberSummaryUseCase(app.membersRepository.get(), session, app.preferenceStorage.get()), ConfigsRequest(notifications)),
        ConfigsRequest(notifications)
    )
}

/** The Apple sign-in page's view model: the stored session and the web urls its cookies are built from. */
fun ViewModelComponentImpl.appleWebViewModel() =
    AppleWebViewModel(app.userSession.get() as UserSession, app.webviewUrlConfiguration.get() as WebviewUrlConfiguration)

/** The common terms screen's view model: the terms type comes from the screen's arguments. */
fun ViewModelComponentImpl.termsViewModel() = TermsViewModel(savedStateHandle)
