/*
 * Handles a tap on a home banner as a coroutine body bound to one HomeViewModel and one
 * BannerTemplate. invoke builds a fresh copy through create and runs invokeSuspend at once. The
 * body has no suspension point, so it returns Unit directly. It first logs an attribution event
 * chosen by the banner code. It then either opens the banner link through the shared
 * DeeplinkHandler or shows an invalid-link dialog, reading language, saved location, login state
 * and allowed hosts from the view model.
 */
package app.ui.actions;

import jalvitro.mobile.R;
import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.MenuBannerProperty;
import jalvitro.mobile.domain.constants.Constants;
import jalvitro.mobile.domain.model.endpoint.WebFrontUrl;
import jalvitro.mobile.domain.model.enums.BannerCodeType;
import jalvitro.mobile.domain.model.enums.LinkType;
import jalvitro.mobile.domain.model.network.remoteconfig.response.AllowedHost;
import jalvitro.mobile.domain.model.template.BannerTemplate;
import jalvitro.mobile.domain.model.ui.location.LocationModel;

import app.deeplink.DeeplinkHandler;
import app.remoteconfig.RemoteConfigReaderKt;
import app.ui.AppViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class BannerClickSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final BannerTemplate template;

    public BannerClickSuspendLambda(HomeViewModel homeViewModel,
                                    BannerTemplate bannerTemplate,
                                    Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = homeViewModel;
        this.template = bannerTemplate;
    }

    /**
     * The scope argument is dropped, and each new instance carries the same view model and
     * template, so one lambda object can be started more than once.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new BannerClickSuspendLambda(viewModel,template, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerClickSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HomeViewModel homeViewModel = this.viewModel;
        BannerTemplate bannerTemplate = this.template;
        // Code matching picks at most one event: HOME_QUICKMENU logs a quick-menu click carrying
        // the banner name, and HOME_SHOWCASE logs a main-banner click with the template's own
        // attribute property. A code that from() maps to HOME_TV_TEXT or HOME_TV_IMAGE logs a
        // TV-banner click with no property, and any other code logs nothing.
        if (BannerCodeType.HOME_QUICKMENU.getValue().contentEquals(bannerTemplate.getCode())) {
            AppViewModel.logAttributionEvent(homeViewModel, AttributionKeys.HOME_QuickMenuClick, new MenuBannerProperty(bannerTemplate.getName()), null, false, false, 20);
        } else if (BannerCodeType.HOME_SHOWCASE.getValue().contentEquals(bannerTemplate.getCode())) {
            AppViewModel.logAttributionEvent(homeViewModel, AttributionKeys.HOME_MainBannerClick, bannerTemplate.convertAttributeProperty(), null, false, false, 28);
        } else {
            BannerCodeType.Companion companion = BannerCodeType.Companion;
            if (companion.from(bannerTemplate.getCode()) == BannerCodeType.HOME_TV_TEXT || companion.from(bannerTemplate.getCode()) == BannerCodeType.HOME_TV_IMAGE) {
                AppViewModel.logAttributionEvent(homeViewModel, AttributionKeys.HOME_TvBannerClick, null, null, false, false, 30);
            }
        }
        // Logging runs before this check, so a banner with an invalid link is still counted as
        // clicked before the dialog appears.
        if (bannerTemplate.isLinkValid()) {
            DeeplinkHandler deeplinkHandler2 = DeeplinkHandler.instance;
            LinkType linkType = bannerTemplate.getLinkType();
            String trimmedUrl = bannerTemplate.getTrimmedUrl();
            WebFrontUrl webFrontUrlE = homeViewModel.getWebviewUrlConfiguration().getWebFrontUrl();
            Constants.LanguageEnv languageEventAction = homeViewModel.preferenceManager2.getLanguageEnv();
            LocationModel savedLocation = homeViewModel.preferenceManager2.getSavedLocation();
            homeViewModel.remoteConfigsManager.getClass();
            AllowedHost allowedHost = homeViewModel.remoteConfigsManager.getAllowedHost();
            boolean isLoggedIn = homeViewModel.preferenceManager2.isLoggedIn();
            // The HomeActionHandler built in mode 9 is the callback DeeplinkHandler receives for
            // the opened link. All other arguments are read fresh on each tap, so a changed
            // language, location or login state takes effect on the next click.
            HomeActionHandler result = new HomeActionHandler(homeViewModel, 9);
            deeplinkHandler2.openLink(linkType, trimmedUrl, webFrontUrlE, languageEventAction, savedLocation, homeViewModel.deeplinkContext, allowedHost, isLoggedIn, result);
        } else {
            // Invalid links never reach DeeplinkHandler; the user sees a single-button alert with
            // the alert_invalid_link_request text.
            AppViewModel.showOneButtonDialog$default(homeViewModel, null, homeViewModel.getResourceManager().getString(R.string.alert_invalid_link_request), null, null, 27);
        }
        return Unit.INSTANCE;
    }
}
