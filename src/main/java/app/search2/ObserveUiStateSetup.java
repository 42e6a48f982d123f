/*
 * Coroutine body that subscribes the search screen to the shared view model's interest-update
 * event. create builds a fresh copy bound to the same fragment and the new continuation, invoke
 * chains create with invokeSuspend on Unit, and invokeSuspend does its work in one step without
 * suspending. The observer is tied to the fragment's view lifecycle owner, so this must run while
 * the fragment's view exists.
 */
package app.search2;

import app.explore.ui.FunctionObserver;

import reservation.ClickActionDispatcher;

import jalvitro.mobile.ui.screen.search.SearchFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ObserveUiStateSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchFragment fragment;

    public ObserveUiStateSetup(SearchFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new ObserveUiStateSetup(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ObserveUiStateSetup) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any subscription is made.
        ResultKt.throwOnFailure(result);
        // Each event goes through a FunctionObserver to a ClickActionDispatcher built with the
        // fragment and the value 5.
        this.fragment.getSharedViewModel().getInterestUpdateEvent().observe(this.fragment.getViewLifecycleOwner(), new FunctionObserver(new ClickActionDispatcher(this.fragment, 5)));
        return Unit.INSTANCE;
    }
}
