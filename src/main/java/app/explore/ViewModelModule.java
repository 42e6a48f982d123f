/*
 * Static factory methods, one per view model or helper, each taking its dependencies as parameters
 * and passing them unchanged to the matching constructor. Nothing is cached or checked, so each
 * call builds a new object and a null argument goes straight to the constructor. Arguments are
 * passed by position, so changing a constructor's parameters requires the matching factory to
 * change in the same order.
 */
package app.explore;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import ai.analysis.inputage.AgeInputViewModel;

import app.analyses.loading.AnalysesLoadingViewModel;
import app.analysis.AnalysisReportViewModel;
import app.attribution.TermsViewModel;
import app.calendar2.CalendarViewModel;
import app.camera.CameraSurfaceResolver;
import app.card.ui.CardInfoViewModel;
import app.card.ui.CardViewModel;
import app.card.ui.PasswordSetupViewModel;
import app.card.ui.PasswordViewModel;
import app.common.LocalizedStringResolver;
import app.common.PhoneCountryProvider;
import app.coroutine2.AnalysisReportLoader;
import app.coroutine2.AnalysisReportWithRequestLoader;
import app.coroutine2.BrisaVelReportSaver;
import app.coroutine2.BrisaVelService;
import app.coroutine2.FirstReportsLoader;
import app.coroutine2.NextReportsLoader;
import app.coroutine2.RecommendationsLoader;
import app.coroutine2.SalesEventsFetcher;
import app.country.ui.CountrySelectViewModel;
import app.developer.DeveloperMenuViewModel;
import app.developer2.DeveloperViewModel;
import app.factory.ViewModelFactory;
import app.brisavel.BrisaVelViewModel;
import app.lorvora.ReportListViewModel;
import app.filter.FilterBottomSheetViewModel;
import app.flow2.BankViewModel;
import app.service.ServiceProvider;
import app.menu.MenuViewModel;
import app.photoeditor.EditorViewModel;
import app.remoteconfig.AppConfigProvider;
import app.remoteconfig.ApplicationStateManager;
import app.remoteconfig.RemoteConfigReaderKt;
import app.remoteconfig.UserSession;
import app.resource.ResourceHelper;
import app.scope.AppScope;
import app.ixvinix.GetFrayHospitalsUseCase;
import app.ixvinix.GetRecommendedEventsUseCase;
import app.ixvinix.GetIxviNixDetailImagesUseCase;
import app.ixvinix.GetSkinLogsUseCase;
import app.ixvinix.IxviNixMainLoader;
import app.ixvinix.IxviNixRegister;
import app.ixvinix.async.IxviNixMainViewModel;
import androidx.navigation.NavBackStackEntry.SavedStateViewModel;
import terms.TermsInfoLoader;
import app.tv.TvListViewModel;
import app.ui.binding.ImageClickDelegate;
import app.usecase.BankListUseCase;
import app.usecase.BannerUseCase;
import app.usecase.CardDeleteCall;
import app.usecase.CardSecretUseCase;
import app.usecase.ConsultationRepositoryHolder;
import app.usecase.CouponListUseCase;
import app.usecase.CreateCardUseCase;
import app.usecase.FetchMemberSummaryUseCase;
import app.usecase.HomeCountryCodePatchCall;
import app.usecase.ImagesUseCase;
import app.usecase.KeyRepositoryHolder;
import app.usecase.KeywordRankingsFetcher;
import app.usecase.MyCardUseCase;
import app.usecase.OrderPaymentCall;
import app.usecase.PreferenceFlowProvider;
import app.usecase.PreferenceStorageHolder;
import app.usecase.PreferenceStorageWrapper;
import app.usecase.QuestSystemCardUseCase;
import app.usecase.RecaptchaTokenUseCase;
import app.usecase.RequestCardSecretUseCase;
import app.usecase.ReverseGeocoder;
import app.usecase.ScrapToggler;
import app.usecase.ScrapUseCase;
import app.usecase.TicketRepositoryHolderAlt;
import app.usecase.RawValidateUseCase;
import app.usecase.VerifySecretUseCase;
import app.usecase.WeatherUseCase;
import app.viewmodel2.DetailViewModel;
import app.viewmodel3.SharedStateViewModel;

import facedetection.FaceDetectorViewModel;

import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration;

import hospital.ui.HospitalListViewModel;

import ticket.ui.TicketListViewModel;

/**
 * Every method shown is static, so calling them needs no instance of this abstract type.
 */
public abstract class ViewModelModule implements ServiceProvider {
    /**
     * Needs only a SavedStateHandle; a new view model is made on every call, even for the same
     * handle.
     */
    public static FilterBottomSheetViewModel provideFilterBottomSheetViewModel(SavedStateHandle savedStateHandle) {
        return new FilterBottomSheetViewModel(savedStateHandle);
    }

    /**
     * Takes the remote config reader as its single dependency.
     */
    public static DeveloperViewModel provideDeveloperViewModel(RemoteConfigReaderKt remoteConfigReader) {
        return new DeveloperViewModel(remoteConfigReader);
    }

    /**
     * Passes the context, session, home country patch call, phone country provider and saved state
     * handle, in that order.
     */
    public static CountrySelectViewModel provideCountrySelectViewModel(Context context, UserSession userSession, HomeCountryCodePatchCall patchHomeCountryCodeCall, PhoneCountryProvider phoneCountryProvider, SavedStateHandle savedStateHandle) {
        return new CountrySelectViewModel(context, userSession, patchHomeCountryCodeCall, phoneCountryProvider, savedStateHandle);
    }

    /**
     * Takes no arguments; every call returns a new ViewModelFactory.
     */
    public static ViewModelFactory provideViewModelFactory() {
        return new ViewModelFactory();
    }

    /**
     * Built from the session, app config provider and phone country provider; the logout lambda in
     * this package later reads this view model's deeplink state manager.
     */
    public static TitleBarViewModel provideTitleBarViewModel(UserSession userSession, AppConfigProvider appConfigProvider, PhoneCountryProvider phoneCountryProvider) {
        return new TitleBarViewModel(userSession, appConfigProvider, phoneCountryProvider);
    }

    /**
     * Eleven dependencies passed by position; LoadWebUrlFunction later reads this view model's web
     * front URL and session through getWebviewUrlConfiguration and getPref.
     */
    public static MainRootViewModel provideRootViewModel(FetchMemberSummaryUseCase fetchMemberSummary, KeyRepositoryHolder keyRepositoryHolder, ApplicationStateManager applicationStateManager, AppConfigProvider appConfigProvider, KeywordRankingsFetcher keywordRankingsFetcher, UserSession userSession, WebviewUrlConfiguration webviewUrlConfiguration, CameraSurfaceResolver cameraSurfaceResolver, RemoteConfigReaderKt remoteConfigReader, PreferenceStorageWrapper preferenceStorageWrapper, PreferenceFlowProvider preferenceFlowProvider) {
        return new MainRootViewModel(fetchMemberSummary, keyRepositoryHolder, applicationStateManager, appConfigProvider, keywordRankingsFetcher, userSession, webviewUrlConfiguration, cameraSurfaceResolver, remoteConfigReader, preferenceStorageWrapper, preferenceFlowProvider);
    }

    /**
     * Combines the string resolver, the register and the saved state handle.
     */
    public static MenuViewModel provideMenuViewModel(LocalizedStringResolver localizedStringResolver, IxviNixRegister ixviNixRegister, SavedStateHandle savedStateHandle) {
        return new MenuViewModel(localizedStringResolver, ixviNixRegister, savedStateHandle);
    }

    /**
     * Takes the service, the report-with-request loader, the session and the string resolver.
     */
    public static BrisaVelViewModel provideBrisaVelViewModel(BrisaVelService brisaVelService, AnalysisReportWithRequestLoader analysisReportWithRequestLoader, UserSession userSession, LocalizedStringResolver localizedStringResolver) {
        return new BrisaVelViewModel(brisaVelService, analysisReportWithRequestLoader, userSession, localizedStringResolver);
    }

    /**
     * Gets a scrap toggler, as the detail and analysis report factories do, so all three use
     * whatever toggler instance the caller provides.
     */
    public static HospitalListViewModel provideHospitalListViewModel(Context context, LocalizedStringResolver localizedStringResolver, GetFrayHospitalsUseCase getFrayHospitals, ScrapToggler scrapToggler, WebviewUrlConfiguration webviewUrlConfiguration) {
        return new HospitalListViewModel(context, localizedStringResolver, getFrayHospitals, scrapToggler, webviewUrlConfiguration);
    }

    /**
     * Context, saved state handle and string resolver, in constructor order.
     */
    public static EditorViewModel provideEditorViewModel(Context context, SavedStateHandle savedStateHandle, LocalizedStringResolver localizedStringResolver) {
        return new EditorViewModel(context, savedStateHandle, localizedStringResolver);
    }

    /**
     * Takes only the saved state handle and the string resolver.
     */
    public static AnalysesLoadingViewModel provideAnalysesLoadingViewModel(SavedStateHandle savedStateHandle, LocalizedStringResolver localizedStringResolver) {
        return new AnalysesLoadingViewModel(savedStateHandle, localizedStringResolver);
    }

    /**
     * Six dependencies, including the detail images and recommended events use cases.
     */
    public static DetailViewModel provideDetailViewModel(SavedStateHandle savedStateHandle, GetIxviNixDetailImagesUseCase getIxviNixDetailImages, GetRecommendedEventsUseCase getRecommendedEvents, ScrapToggler scrapToggler, LocalizedStringResolver localizedStringResolver, WebviewUrlConfiguration webviewUrlConfiguration) {
        return new DetailViewModel(savedStateHandle, getIxviNixDetailImages, getRecommendedEvents, scrapToggler, localizedStringResolver, webviewUrlConfiguration);
    }

    /**
     * Eight dependencies; the parameter named saveBackgroundReport is the BrisaVelReportSaver.
     */
    public static AnalysisReportViewModel provideAnalysisReportViewModel(Context context, RecommendationsLoader recommendationsLoader, SalesEventsFetcher salesEventsFetcher, ScrapToggler scrapToggler, BrisaVelReportSaver saveBackgroundReport, WebviewUrlConfiguration webviewUrlConfiguration, AnalysisReportLoader analysisReportLoader, LocalizedStringResolver localizedStringResolver) {
        return new AnalysisReportViewModel(context, recommendationsLoader, salesEventsFetcher, scrapToggler, saveBackgroundReport, webviewUrlConfiguration, analysisReportLoader, localizedStringResolver);
    }

    /**
     * Needs only a Context, which the constructor receives as given.
     */
    public static FaceDetectorViewModel provideFaceDetectorViewModel(Context context) {
        return new FaceDetectorViewModel(context);
    }

    /**
     * Not a view model: it builds a ResourceHelper over the string resolver.
     */
    public static ResourceHelper provideResourceHelper(LocalizedStringResolver localizedStringResolver) {
        return new ResourceHelper(localizedStringResolver);
    }

    /**
     * The string resolver is the single dependency.
     */
    public static AgeInputViewModel provideAgeInputViewModel(LocalizedStringResolver localizedStringResolver) {
        return new AgeInputViewModel(localizedStringResolver);
    }

    /**
     * The parameters named ixviNixInit and geocoder hold the IxviNixMainLoader and the
     * ReverseGeocoder.
     */
    public static IxviNixMainViewModel provideIxviNixMainViewModel(UserSession userSession, LocalizedStringResolver localizedStringResolver, IxviNixMainLoader ixviNixInit, ReverseGeocoder geocoder, WeatherUseCase weatherUseCase, WebviewUrlConfiguration webviewUrlConfiguration) {
        return new IxviNixMainViewModel(userSession, localizedStringResolver, ixviNixInit, geocoder, weatherUseCase, webviewUrlConfiguration);
    }

    /**
     * Takes the terms loader, passed in as loadTermsInfo.
     */
    public static TermsViewModel provideTermsViewModel(TermsInfoLoader loadTermsInfo) {
        return new TermsViewModel(loadTermsInfo);
    }

    /**
     * Gets both the first and next report loaders, together with the skin logs use case, context,
     * saved state handle and resolver.
     */
    public static ReportListViewModel provideReportListViewModel(Context context, SavedStateHandle savedStateHandle, GetSkinLogsUseCase getSkinLogsUseCase, FirstReportsLoader firstReportsLoader, NextReportsLoader nextReportsLoader, LocalizedStringResolver localizedStringResolver) {
        return new ReportListViewModel(context, savedStateHandle, getSkinLogsUseCase, firstReportsLoader, nextReportsLoader, localizedStringResolver);
    }

    /**
     * Saved state handle plus the bank list use case.
     */
    public static BankViewModel provideBankViewModel(SavedStateHandle savedStateHandle, BankListUseCase bankListUseCase) {
        return new BankViewModel(savedStateHandle, bankListUseCase);
    }

    /**
     * Builds NavBackStackEntry.SavedStateViewModel around the given handle.
     */
    public static SavedStateViewModel provideSavedStateViewModel(SavedStateHandle savedStateHandle) {
        return new SavedStateViewModel(savedStateHandle);
    }

    /**
     * No dependencies; each call returns a fresh, separate instance.
     */
    public static SharedStateViewModel provideSharedStateViewModel() {
        return new SharedStateViewModel();
    }

    /**
     * Saved state handle, string resolver and web view URL configuration.
     */
    public static CardInfoViewModel provideCardInfoViewModel(SavedStateHandle savedStateHandle, LocalizedStringResolver localizedStringResolver, WebviewUrlConfiguration webviewUrlConfiguration) {
        return new CardInfoViewModel(savedStateHandle, localizedStringResolver, webviewUrlConfiguration);
    }

    /**
     * Request and verify secret use cases plus the order payment call, handle, resolver and URL
     * configuration, six in all.
     */
    public static PasswordViewModel providePasswordViewModel(RequestCardSecretUseCase requestCardSecret, VerifySecretUseCase verifySecret, SavedStateHandle savedStateHandle, OrderPaymentCall orderPaymentCall, LocalizedStringResolver localizedStringResolver, WebviewUrlConfiguration webviewUrlConfiguration) {
        return new PasswordViewModel(requestCardSecret, verifySecret, savedStateHandle, orderPaymentCall, localizedStringResolver, webviewUrlConfiguration);
    }

    /**
     * The parameter validateUseCase carries a RawValidateUseCase.
     */
    public static CardViewModel provideCardViewModel(CreateCardUseCase createCardUseCase, ScrapUseCase scrapUseCase, RawValidateUseCase validateUseCase, LocalizedStringResolver localizedStringResolver, SavedStateHandle savedStateHandle) {
        return new CardViewModel(createCardUseCase, scrapUseCase, validateUseCase, localizedStringResolver, savedStateHandle);
    }

    /**
     * The parameter questCardUseCase holds the QuestSystemCardUseCase; six dependencies in all.
     */
    public static PasswordSetupViewModel providePasswordSetupViewModel(MyCardUseCase myCardUseCase, QuestSystemCardUseCase questCardUseCase, CardDeleteCall cardDeleteCall, CardSecretUseCase cardSecretUseCase, ApplicationStateManager applicationStateManager, LocalizedStringResolver localizedStringResolver) {
        return new PasswordSetupViewModel(myCardUseCase, questCardUseCase, cardDeleteCall, cardSecretUseCase, applicationStateManager, localizedStringResolver);
    }

    /**
     * Consultation and ticket repository holders come in together with the context, resolver and
     * URL configuration.
     */
    public static TicketListViewModel provideTicketListViewModel(Context context, ConsultationRepositoryHolder consultationRepositoryHolder, TicketRepositoryHolderAlt ticketRepositoryHolder, LocalizedStringResolver localizedStringResolver, WebviewUrlConfiguration webviewUrlConfiguration) {
        return new TicketListViewModel(context, consultationRepositoryHolder, ticketRepositoryHolder, localizedStringResolver, webviewUrlConfiguration);
    }

    /**
     * Needs only a saved state handle.
     */
    public static CalendarViewModel provideCalendarViewModel(SavedStateHandle savedStateHandle) {
        return new CalendarViewModel(savedStateHandle);
    }

    /**
     * Eleven dependencies; the one named preferenceStorageFactory is a PreferenceStorageHolder,
     * and AppScope and the recaptcha token use case appear in no other factory here.
     */
    public static DeveloperMenuViewModel provideDeveloperMenuViewModel(Context context, UserSession userSession, ApplicationStateManager applicationStateManager, WebviewUrlConfiguration webviewUrlConfiguration, FetchMemberSummaryUseCase fetchMemberSummary, PreferenceFlowProvider preferenceFlowProvider, ImagesUseCase imagesUseCase, PreferenceStorageWrapper preferenceStorageWrapper, PreferenceStorageHolder preferenceStorageFactory, AppScope appScope, RecaptchaTokenUseCase recaptchaTokenUseCase) {
        return new DeveloperMenuViewModel(context, userSession, applicationStateManager, webviewUrlConfiguration, fetchMemberSummary, preferenceFlowProvider, imagesUseCase, preferenceStorageWrapper, preferenceStorageFactory, appScope, recaptchaTokenUseCase);
    }

    /**
     * Seven dependencies, including the image click delegate, which no other factory here takes.
     */
    public static TvListViewModel provideTvListViewModel(Context context, CouponListUseCase couponListUseCase, BannerUseCase bannerUseCase, ApplicationStateManager applicationStateManager, ImageClickDelegate imageClickDelegate, LocalizedStringResolver localizedStringResolver, WebviewUrlConfiguration webviewUrlConfiguration) {
        return new TvListViewModel(context, couponListUseCase, bannerUseCase, applicationStateManager, imageClickDelegate, localizedStringResolver, webviewUrlConfiguration);
    }
}
