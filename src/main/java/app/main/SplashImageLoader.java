/*
 * Coroutine lambda that applies the splash section of an initialization payload for a
 * MainViewModel. It copies the splash duration into the shared application state. Then, if both a
 * foreground and a background image are present, it starts one coroutine per image in the scope it
 * received through create. invokeSuspend returns right after the launches and does not wait for
 * the images.
 */
package app.main;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.remoteconfig.ApplicationStateManager;
import kotlin.ResultKt;

import jalvitro.mobile.domain.model.network.setup.Initializations;
import jalvitro.mobile.domain.model.template.SplashImageTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Applies the splash settings of the initialization payload and loads both splash images when present.
 */
public final class SplashImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel loader;
    public final Initializations.RS.Payload payload;
    public Object scope;

    public SplashImageLoader(MainViewModel mainViewModel, Initializations.RS.Payload payload, Continuation continuation2) {
        super(2, continuation2);
        this.loader = mainViewModel;
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        SplashImageLoader splashImageLoader = new SplashImageLoader(this.loader, this.payload, continuation2);
        // The coroutine scope given by the caller is kept here so invokeSuspend can start child
        // work in it.
        splashImageLoader.scope = obj;
        return splashImageLoader;
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        // A first argument that is not a CoroutineScope fails this cast before anything runs.
        return ((SplashImageLoader) create((CoroutineScope) obj, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MainViewModel mainViewModel = this.loader;
        ApplicationStateManager applicationStateManager = mainViewModel.getAppState();
        Initializations.RS.Payload payload = this.payload;
        // The duration is stored before the image check, so it is updated whether or not any image
        // is loaded.
        applicationStateManager.splashDurationMillis = payload.getSplash().getDurationInMillisecond();
        SplashImageTemplate foregroundImage = payload.getSplash().getForegroundImage();
        SplashImageTemplate backgroundImage = payload.getSplash().getBackgroundImage();
        // A payload with only one image loads neither; both must be present.
        if (foregroundImage != null && backgroundImage != null) {
            CoroutineLauncher.launch(coroutineScope, null, null, SplashLoaderBlocks.splashForegroundBlock(mainViewModel, foregroundImage), 3);
            CoroutineLauncher.launch(coroutineScope, null, null, SplashLoaderBlocks.splashBackgroundBlock(mainViewModel, backgroundImage), 3);
        }
        return Unit.INSTANCE;
    }
}
