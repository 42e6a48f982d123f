/*
 * Suspend block that opens the link attached to a notification template. It gathers everything the
 * deeplink handler needs: link type and URL from the template, the web front URL from the view
 * model's app config, language, location and login state from the user session, and the allowed
 * host from remote config. It then passes all of this, with the view model's navigator and a
 * shared callback, to DeeplinkHandler.open in one call. The body never suspends and returns Unit
 * once open returns.
 */
package app.mypage;

import kotlin.coroutines.Continuation;
import app.deeplink.DeeplinkHandler;
import app.remoteconfig.RemoteConfigReaderKt;
import app.remoteconfig.UserSession;

import callbacks.SharedLambda;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import jalvitro.mobile.domain.constants.Constants;
import jalvitro.mobile.domain.model.endpoint.WebFrontUrl;
import jalvitro.mobile.domain.model.enums.LinkType;
import jalvitro.mobile.domain.model.network.remoteconfig.response.AllowedHost;
import jalvitro.mobile.domain.model.template.NotificationTemplate;
import jalvitro.mobile.domain.model.ui.location.LocationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinkOpenCoroutine extends SuspendLambda implements Function2 {
    public final NotificationTemplate template;
    public final NotificationsViewModel host;

    public LinkOpenCoroutine(NotificationTemplate template, NotificationsViewModel host, Continuation continuation) {
        super(2, continuation);
        this.template = template;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Keeps the same template and view model for each new run, so repeated runs open the same
        // link.
        return new LinkOpenCoroutine(this.template, this.host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LinkOpenCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        DeeplinkHandler handler = DeeplinkHandler.INSTANCE;
        NotificationTemplate template = this.template;
        LinkType linkType = template.getLinkType();
        // getLinkUrl() is dereferenced directly, so a template without a link URL object throws
        // here, before the handler is reached.
        String url = template.getLinkUrl().getUrl();
        NotificationsViewModel host = this.host;
        WebFrontUrl webFrontUrl = host.appConfig.getWebFrontUrl();
        UserSession session = host.userSession;
        // Language, location and login state are read from the session when the block runs, not
        // when it is created, so the values are current at that moment.
        Constants.LanguageEnv env = session.getLanguageEnv();
        LocationModel location = session.getLocation();
        AllowedHost allowedHost = RemoteConfigReaderKt.getAllowedHost();
        boolean loggedIn = session.isLoggedIn();
        SharedLambda callback = new SharedLambda(12);
        // The navigator comes from the view model, so any navigation the handler performs goes
        // through that view model's navigator.
        handler.open(linkType, url, webFrontUrl, env, location, host.navigator, allowedHost, loggedIn, callback);
        return Unit.INSTANCE;
    }
}
