/*
 * Each extension function below builds one view model from scratch, reading the app component's
 * singleton repositories through their providers and wrapping them in use cases that are created
 * new on every call. The short helper properties cast the app component's Any-typed providers to
 * the types the constructors take. Screens that need their navigation arguments receive the
 * component's savedStateHandle. Nothing is cached here, so calling a function twice gives two view
 * models, each with its own use cases over the same repositories.
 */
package app.main

import app.common.LocalizedStringResolver
import app.coroutine2.AnalysisReportsLoader
import app.coroutine2.FirstReportsLoader
import app.coroutine2.NextReportsLoader
import app.ixvinix.GetFrayHospitalsUseCase
import app.ixvinix.GetSkinLogsUseCase
import app.ixvinix.IsFrayAuthorizedUseCase
import app.ixvinix.IxviNixMainLoader
import app.ixvinix.IxviNixRegister
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.usecase.ReverseGeocoder
import app.usecase.ScrapToggler
import app.usecase.WeatherUseCase
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import resource.ResourceManager
import usecase.GetHighQualityFrayImagesUseCase
import usecase.GetRecommendHospitalEventUseCase

// The analysis and skin-log view models as the view-model component builds them, over
// the singleton repositories of its app component; the component's map and KEYS name them here.

typealias IxviNixMainViewModel = app.ixvinix.async.IxviNixMainViewModel
internal typealias TimelineListViewModel = app.lorvora.BrisaVelViewModel
typealias AnalysesResultViewModel = analysesresult.AnalysesResultViewModel
typealias IxviNixAuthViewModel = jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthViewModel
typealias IxviNixDetailViewModel = jalvitro.mobile.ui.screen.ixvinix.detail.IxviNixDetailViewModel
typealias IxviNixIntroViewModel = jalvitro.mobile.ui.screen.ixvinix.intro.IxviNixIntroViewModel
typealias IxviNixImageViewModel = app.viewmodel2.IxviNixImageViewModel
typealias FaceAnalysisTermsViewModel = attribution.TermsViewModel
/**
 * The alias names the hospital list view model under its skin-log role;
 * skinLogDescriptionViewModel below builds it.
 */
typealias SkinLogDescriptionViewModel = hospital.ui.HospitalListViewModel

/**
 * Each read calls get again, which returns the same DoubleCheck singleton; the cast holds only
 * while the app component's lambda builds a UserSession.
 */
private val ViewModelComponentImpl.session get() = app.userSession.get() as UserSession
private val ViewModelComponentImpl.appState get() = app.applicationStateManager.get() as ApplicationStateManager
private val ViewModelComponentImpl.strings get() = app.resourceManager.get() as LocalizedStringResolver
private val ViewModelComponentImpl.webviewUrls get() = app.webviewUrlConfiguration.get() as WebviewUrlConfiguration
/**
 * Unlike the helpers above, this builds a new ResourceManager over the application context on
 * every read, so two reads in one constructor give two instances.
 */
private val ViewModelComponentImpl.resourceManager get() = ResourceManager(app.holder.context)

/**
 * Both use cases get the one IxviNixRepository, because its provider is a DoubleCheck singleton.
 */
private fun ViewModelComponentImpl.skinLogsUseCase() =
    GetSkinLogsUseCase(app.ixviNixRepository.get(), IsFrayAuthorizedUseCase(app.ixviNixRepository.get()))

/**
 * The loader and the view model each get their own WeatherUseCase and ReverseGeocoder; only the
 * repositories behind them are shared.
 */
internal fun ViewModelComponentImpl.ixviNixMainViewModel() = IxviNixMainViewModel(
    session,
    strings,
    IxviNixMainLoader(
        session,
        WeatherUseCase(app.etcRepository.get()),
        ReverseGeocoder(app.naverMapRepository.get()),
        AnalysisReportsLoader(appState, app.faceAnalysesRepository.get()),
        skinLogsUseCase(),
    ),
    ReverseGeocoder(app.naverMapRepository.get()),
    WeatherUseCase(app.etcRepository.get()),
    webviewUrls,
)

/**
 * The first-page and next-page loaders take the same context, state manager and face analyses
 * repository.
 */
internal fun ViewModelComponentImpl.timelineListViewModel() = TimelineListViewModel(
    app.holder.context,
    savedStateHandle,
    skinLogsUseCase(),
    FirstReportsLoader(app.holder.context, appState, app.faceAnalysesRepository.get()),
    NextReportsLoader(app.holder.context, appState, app.faceAnalysesRepository.get()),
    strings,
)

internal fun ViewModelComponentImpl.ixviNixAuthViewModel() =
    IxviNixAuthViewModel(resourceManager, IxviNixRegister(app.ixviNixRepository.get()), savedStateHandle)

/**
 * ScrapToggler gets the same 0 as the home's EventScrapViewModel, unlike the 1 the skin-log
 * description passes.
 */
internal fun ViewModelComponentImpl.ixviNixDetailViewModel() = IxviNixDetailViewModel(
    savedStateHandle,
    GetHighQualityFrayImagesUseCase(app.ixviNixRepository.get()),
    GetRecommendHospitalEventUseCase(app.eventRepository.get(), appState),
    ScrapToggler(app.scrapRepository.get(), 0),
    resourceManager,
    webviewUrls,
)

internal fun ViewModelComponentImpl.ixviNixIntroViewModel() = IxviNixIntroViewModel(resourceManager)

internal fun ViewModelComponentImpl.ixviNixImageViewModel() = IxviNixImageViewModel(
    savedStateHandle,
    GetHighQualityFrayImagesUseCase(app.ixviNixRepository.get()),
    GetRecommendHospitalEventUseCase(app.eventRepository.get(), appState),
    resourceManager,
    webviewUrls,
)

/**
 * The loader is built over the terms repository alone; this view model takes no saved state.
 */
internal fun ViewModelComponentImpl.faceAnalysisTermsViewModel() = FaceAnalysisTermsViewModel(terms.TermsInfoLoader(app.termsRepository.get()))

/** The skin-log description's pages and its F-Ray hospitals (IxviNixDescriptionFragment); a scrap there is a hospital scrap. */
internal fun ViewModelComponentImpl.skinLogDescriptionViewModel() = SkinLogDescriptionViewModel(
    app.holder.context,
    strings,
    GetFrayHospitalsUseCase(app.ixviNixRepository.get(), session),
    ScrapToggler(app.scrapRepository.get(), 1),
    webviewUrls,
)
