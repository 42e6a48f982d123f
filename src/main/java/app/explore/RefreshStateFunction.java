/*
 * Suspend lambda that starts a signature fetch job in the main root view model's scope and then
 * asks the same view model to refresh. It never suspends itself, so refresh is called right after
 * the launch call returns, and the run ends with Unit.
 */
package app.explore;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import app.coroutines.CoroutineLauncher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import jalvitro.mobile.ui.root.MainRootFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshStateFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainRootFragment fragment;

    public RefreshStateFunction(Continuation continuation, MainRootFragment mainRootFragment) {
        super(2, continuation);
        this.fragment = mainRootFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshStateFunction(continuation, this.fragment);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshStateFunction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainRootViewModel navigator = this.fragment.getNavigator();
        // Throws NullPointerException here if the fragment has no navigator, before anything is
        // launched.
        navigator.getClass();
        // viewModelScope ties the job to the view model, so clearing the view model cancels it.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(navigator), null, null, new FetchSignaturesJob(navigator, null), 3);
        this.fragment.getNavigator().refresh();
        return Unit.INSTANCE;
    }
}
