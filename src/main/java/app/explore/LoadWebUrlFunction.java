/*
 * Suspend lambda that routes a URL through DeeplinkHandler, using the main root view model's web
 * front URL and the user session's language environment and saved location. A null URL makes it a
 * no-op. It has no suspension point, so every run ends with Unit.
 */
package app.explore;

import app.deeplink.DeeplinkHandler;
import app.logging.Logger2;
import app.pool2.PoolRegistry;
import app.remoteconfig.UserSession;

import jalvitro.mobile.domain.model.endpoint.WebFrontUrl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadWebUrlFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final MainRootViewModel viewModel;

    public LoadWebUrlFunction(String str, MainRootViewModel mainRootViewModel, Continuation continuation) {
        super(2, continuation);
        this.url = str;
        this.viewModel = mainRootViewModel;
    }

    /**
     * The scope argument is ignored; the copy gets the same URL and view model.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadWebUrlFunction(this.url, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadWebUrlFunction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this lambda was resumed with is a failed Result.
        ResultKt.throwOnFailure(obj);
        String url = this.url;
        if (url != null) {
            Logger2 logger2 = PoolRegistry.pool;
            Object[] args = new Object[0];
            logger2.getClass();
            Logger2.log(args);
            DeeplinkHandler deeplinkHandler = DeeplinkHandler.INSTANCE;
            MainRootViewModel mainRootViewModel = this.viewModel;
            // Both values are read from the view model at run time, so a configuration or session
            // change made before the run is picked up.
            WebFrontUrl webFrontUrl = mainRootViewModel.getWebviewUrlConfiguration().getWebFrontUrl();
            UserSession userSession = mainRootViewModel.getPref();
            deeplinkHandler.executeDeeplink(url, mainRootViewModel, webFrontUrl, userSession.getLanguageEnv(), userSession.getSavedLocation());
        }
        return Unit.INSTANCE;
    }
}
