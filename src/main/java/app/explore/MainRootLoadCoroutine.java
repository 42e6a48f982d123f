/*
 * Runs a one-shot coroutine that asks the main root's navigator to handle the "mainroot" deeplink.
 * create ignores its scope argument and builds a fresh instance on the same fragment, and invoke
 * starts it immediately. The body returns Unit without suspending.
 */
package app.explore;

import jalvitro.mobile.ui.root.MainRootFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MainRootLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainRootFragment fragment;

    public MainRootLoadCoroutine(Continuation continuation, MainRootFragment mainRootFragment) {
        super(2, continuation);
        this.fragment = mainRootFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainRootLoadCoroutine(continuation, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or this cast throws, even though create does
        // not use it.
        return ((MainRootLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, so in that case the deeplink is never handled.
        ResultKt.throwOnFailure(obj);
        this.fragment.getNavigator().handleDeeplink("mainroot");
        return Unit.INSTANCE;
    }
}
