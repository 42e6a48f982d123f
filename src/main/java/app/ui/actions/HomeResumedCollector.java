/*
 * Branches on whether the HomeFragment's user holds an access token. Without one, it sets the
 * selected-tag state to the pair (true, false). With one, it launches an ApplyResultCoroutine in
 * the view model's scope and returns at once without waiting for it.
 */
package app.ui.actions;

import jalvitro.mobile.ui.screen.home.HomeFragment;

import androidx.lifecycle.ViewModelKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class HomeResumedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public HomeResumedCollector(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeResumedCollector(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs it with Unit; the scope
        // object is only cast and never used.
        return ((HomeResumedCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HomeViewModel viewModel = this.fragment.getViewModel();
        if (!viewModel.getUserState().getHasAccessToken()) {
            MutableStateFlow stateFlow = viewModel.getSelectedTagState();
            Object value;
            // Retry until the state flow accepts the new value
            do {
                // compareAndSet fails when another writer changes the value between getValue and
                // the swap, so each retry rereads the value and builds a new Pair.
                value = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(value, new Pair(Boolean.TRUE, Boolean.FALSE)));
        } else {
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            // The two nulls and 3 are passed through to CoroutineLauncher.launch unchanged, and
            // the ApplyResultCoroutine receives this view model and a null continuation.
            CoroutineLauncher.launch(scope, null, null, new ApplyResultCoroutine(viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
