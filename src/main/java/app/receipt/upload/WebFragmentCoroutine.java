/*
 * Suspend lambda that, when launched in a coroutine scope, refreshes the user view model and then
 * reloads the fragment's navigator. It never suspends, so it completes in a single invokeSuspend
 * call.
 */
package app.receipt.upload;

import jalvitro.mobile.ui.screen.webview.WebFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WebFragmentCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WebFragment fragment;

    public WebFragmentCoroutine(Continuation continuation, WebFragment webFragment) {
        super(2, continuation);
        this.fragment = webFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same fragment; the scope argument is not
        // stored.
        return new WebFragmentCoroutine(continuation, fragment);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((WebFragmentCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before either call is made.
        ResultKt.throwOnFailure(obj);
        WebFragment target = fragment;
        target.getUserViewModel().refresh();
        // Runs after the refresh call has been issued, in this fixed order.
        target.getNavigator().reload();
        return Unit.INSTANCE;
    }
}
