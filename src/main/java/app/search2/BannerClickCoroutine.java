/*
 * Handles a tap on a search banner as a one-shot coroutine body that never suspends. An invalid
 * banner link shows a one-button error dialog. A valid link is passed to the shared deeplink
 * handler together with the view model's web front URL, language, saved location, router, allowed
 * hosts and login state, and the click is then logged as an attribution event. create rebuilds the
 * lambda with the same banner and view model for each new continuation.
 */
package app.search2;

import app.deeplink.DeeplinkHandler;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.remoteconfig.RemoteConfigReaderKt;
import app.remoteconfig.UserSession;

import kotlin.ResultKt;

import app.ui.AppViewModel;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.CommonBannerProperty;
import jalvitro.mobile.domain.constants.Constants;
import jalvitro.mobile.domain.model.endpoint.WebFrontUrl;
import jalvitro.mobile.domain.model.enums.LinkType;
import jalvitro.mobile.domain.model.network.remoteconfig.response.AllowedHost;
import jalvitro.mobile.domain.model.template.BannerTemplate;
import jalvitro.mobile.domain.model.ui.location.LocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerTemplate template;
    public final SearchViewModel fragment;

    /**
     * The banner and view model are captured once and reused by every copy made in create.
     */
    public BannerClickCoroutine(BannerTemplate template, SearchViewModel searchFragment, Continuation continuation) {
        super(2, continuation);
        this.template = template;
        this.fragment = searchFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BannerClickCoroutine(this.template, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerClickCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BannerTemplate bannerTemplate = this.template;
        SearchViewModel searchFragment = this.fragment;
        // Only an invalid link leads to the dialog; in that case nothing is routed and no click
        // event is logged.
        if (!bannerTemplate.isLinkValid()) {
            // The message comes from a string resource looked up through the view model's resource
            // manager.
            AppViewModel.showOneButtonDialog(searchFragment, searchFragment.getResourceManager().getString(2132017560), null);
        } else {
            DeeplinkHandler deeplinkHandler = DeeplinkHandler.instance;
            LinkType linkType = bannerTemplate.getLinkType();
            String trimmedUrl = bannerTemplate.getTrimmedUrl();
            WebFrontUrl webFrontUrl = searchFragment.getWebviewUrlConfiguration().getWebFrontUrl();
            // Language, saved location and login state are all read from this one session object,
            // so they reflect the same session at routing time.
            UserSession userSession = searchFragment.getPref();
            Constants.LanguageEnv languageEnv = userSession.getLanguageEnv();
            LocationModel savedLocation = userSession.getSavedLocation();
            // Calling getClass() throws NullPointerException if the remote-config manager is null,
            // before its allowed host is read.
            searchFragment.getRemoteConfigsManager().getClass();
            AllowedHost allowedHost = searchFragment.getRemoteConfigsManager().getAllowedHost();
            boolean isLoggedIn = userSession.isLoggedIn();
            // Index 5 matches no explicit case in SearchActionCallback, so this callback runs its
            // default branch, showDefaultLoginType.
            SearchActionCallback searchActionCallback = new SearchActionCallback(searchFragment, 5);
            // The login flag and the callback are both passed in, so the handler has what it needs
            // to ask for login itself.
            deeplinkHandler.routeLink(linkType, trimmedUrl, webFrontUrl, languageEnv, savedLocation, searchFragment.getIxviNixRouter(), allowedHost, isLoggedIn, searchActionCallback);
            AttributionKeys attributionKey = AttributionKeys.SEARCH_BottomBannerClick;
            CommonBannerProperty propertyValue = bannerTemplate.convertAttributeProperty();
            // Logging happens after routeLink returns, so it is skipped if routing throws.
            AppViewModel.logAttributionEvent(searchFragment, attributionKey, propertyValue, null, false, false, 28);
        }
        return Unit.INSTANCE;
    }
}
