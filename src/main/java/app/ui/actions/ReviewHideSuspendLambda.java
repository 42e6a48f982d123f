/*
 * Coroutine body bound to one HomeViewModel and one HomeFragment that wires result handling when
 * started in a scope. invoke builds a fresh instance through create, which discards the scope, and
 * runs invokeSuspend straight away. Nothing suspends, so Unit comes back directly.
 */
package app.ui.actions;

import app.compat.FragmentResultKt;
import jalvitro.mobile.ui.screen.home.HomeFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Registers a fragment result listener on the home fragment under key_review_hide. Results are
 * handled by HomeTwoArgActionHandler in mode 0.
 */
public final class ReviewHideSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final HomeViewModel viewModel;

    public ReviewHideSuspendLambda(HomeViewModel viewModel, kotlin.coroutines.Continuation continuation2, HomeFragment fragment) {
        super(2, continuation2);
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // The fragment and view model are carried over unchanged to the new instance.
        return new ReviewHideSuspendLambda(this.viewModel, continuation2, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReviewHideSuspendLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A new handler is built on every run, each holding the same view model. It is passed as a
        // Function2 so the listener receives its two arguments.
        HomeTwoArgActionHandler homeActionHandler2 = new HomeTwoArgActionHandler(this.viewModel, 0);
        FragmentResultKt.setFragmentResultListener(this.fragment, "key_review_hide", (Function2) homeActionHandler2);
        return Unit.INSTANCE;
    }
}
