/*
 * A suspend lambda bound to a SplashFragment. When run, it takes the fragment's
 * AppStartupViewModel and forces the developer_mode preference to true if the globalProduct flavor
 * counts as a develop flavor. It then launches StartupInitLambda in the view model's scope. create
 * makes a fresh instance for the same fragment, and invoke runs it straight through invokeSuspend
 * without suspending.
 */
package app.splash;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.remoteconfig.UserSession;
import kotlin.ResultKt;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import jalvitro.mobile.domain.constants.Constants;
import jalvitro.mobile.ui.screen.splash.SplashFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Turns on developer mode for develop flavors, then starts the view model's startup work.
 */
public final class SplashStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashFragment fragment;

    public SplashStartLambda(Continuation continuation, SplashFragment splashFragment) {
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SplashStartLambda(continuation, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SplashStartLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppStartupViewModel viewModel = this.fragment.getSplashViewModel();
        if (Constants.DeployFlavor.Companion.isDevelopFlavor("globalProduct")) {
            UserSession pref = viewModel.getPref();
            // Writes only when the flag is off, so an already set preference causes no edit; apply
            // saves the change asynchronously.
            if (!pref.isDeveloperMode()) {
                pref.getPrefs().edit().putBoolean("developer_mode", true).apply();
            }
        }
        // The launched work is tied to the view model's scope, so it is cancelled when the view
        // model is cleared rather than when this lambda or the fragment ends.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new StartupInitLambda(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
