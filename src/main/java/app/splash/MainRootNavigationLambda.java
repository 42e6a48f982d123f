/*
 * A suspend lambda run in a CoroutineScope that first posts AppEvent on AppEventBus, then posts a
 * MoveRoot request on EventBus carrying a bundle with the view model's loginRequested flag under
 * EXTRA_NAVIGATE_LOGIN. create ignores its first argument and builds a fresh instance for the same
 * view model. invoke runs that instance straight through invokeSuspend, which never suspends and
 * returns Unit.
 */
package app.splash;

import app.core.BundleFactory;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import dialog.AppEvent;
import dialog.AppEventBus;
import app.dialog.EventBus;
import app.dialog.EventChannel;
import app.dialog.MoveRoot;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import android.os.Bundle;

import jalvitro.mobile.ui.root.MainRootFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Navigates to the main root, passing the login flag.
 */
public final class MainRootNavigationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppStartupViewModel viewModel;

    public MainRootNavigationLambda(AppStartupViewModel appStartupViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = appStartupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainRootNavigationLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The cast requires the first argument to be a CoroutineScope, even though create does not
        // keep it.
        return ((MainRootNavigationLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AppEventBus.INSTANCE.post(AppEvent.INSTANCE);
        EventChannel channel = EventBus.INSTANCE;
        int home = MainRootFragment.defaultIndex;
        Pair[] pairArr = new Pair[1];
        // Read when the lambda runs, not when it is built, so the value current at that moment is
        // sent.
        Boolean loginRequested = this.viewModel.loginRequested;
        pairArr[0] = new Pair<>("EXTRA_NAVIGATE_LOGIN", loginRequested);
        Bundle bundle = BundleFactory.bundleOf(pairArr);
        // Targets the fixed id 2131361964 with the bundle as its arguments; this request always
        // follows the AppEvent post above.
        channel.post(new MoveRoot(2131361964, bundle));
        return Unit.INSTANCE;
    }
}
