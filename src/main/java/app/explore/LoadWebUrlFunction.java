package app.explore;

import app.coroutines.Continuation2;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.SuspendLambda;
import app.deeplink.DeeplinkHandler;
import app.logging.Logger2;
import app.pool2.PoolRegistry;
import app.remoteconfig.UserSession;
import app.result.ResultKt;

import jalvitro.mobile.domain.model.endpoint.WebFrontUrl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Executes a deeplink URL using the view model's current web front URL, language and saved
 * location.
 */
public final class LoadWebUrlFunction extends SuspendLambda implements Function2 {
    public final String url;
    public final MainRootViewModel viewModel;

    public LoadWebUrlFunction(String str, MainRootViewModel mainRootViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.url = str;
        this.viewModel = mainRootViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new LoadWebUrlFunction(this.url, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadWebUrlFunction) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String url = this.url;
        // With a null URL nothing is logged or executed, and the coroutine just completes.
        if (url != null) {
            Logger2 logger2 = PoolRegistry.pool;
            Object[] args = new Object[0];
            logger2.getClass();
            Logger2.log(args);
            DeeplinkHandler deeplinkHandler = DeeplinkHandler.instance;
            MainRootViewModel mainRootViewModel = this.viewModel;
            // The front URL and session values are read at run time, so they reflect the state
            // when the coroutine runs, not when it was created.
            WebFrontUrl webFrontUrl = mainRootViewModel.webviewUrlConfiguration.getWebFrontUrl();
            UserSession userSession = mainRootViewModel.pref;
            deeplinkHandler.executeDeeplink(url, mainRootViewModel, webFrontUrl, userSession.getLanguageEnv(), userSession.getSavedLocation());
        }
        return Unit.INSTANCE;
    }
}
