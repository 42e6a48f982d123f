/*
 * Coroutine body that registers, on the search fragment, a listener for fragment results under the
 * key "key_report". Like the other search lambdas, create builds a fresh instance for each
 * continuation, invoke chains create with invokeSuspend on Unit, and invokeSuspend finishes
 * without suspending. The result is handled by a CallbackDispatcher built with the fragment and
 * the value 17.
 */
package app.search2;

import app.compat.FragmentResultKt;

import app.ui.actions.CallbackDispatcher;

import jalvitro.mobile.ui.screen.search.SearchFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReportResultListener extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchFragment fragment;

    public ReportResultListener(SearchFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new ReportResultListener(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ReportResultListener) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the listener is registered.
        ResultKt.throwOnFailure(result);
        final SearchFragment fragment = this.fragment;
        // The key must match the one the reporting side sets its result under, or this listener is
        // never called.
        FragmentResultKt.setFragmentResultListener(fragment, "key_report", new CallbackDispatcher(fragment, 17));
        return Unit.INSTANCE;
    }
}
