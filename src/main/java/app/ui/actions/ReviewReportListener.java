/*
 * Acts as a coroutine body that registers a fragment-result listener for "key_report" on a review
 * fragment, with a CallbackDispatcher of code 0 handling each result. invoke creates a fresh
 * instance and runs it at once, and the body never suspends.
 */
package app.ui.actions;

import androidx.fragment.app.FragmentKt;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import jalvitro.mobile.ui.screen.home.ReviewFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewReportListener extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReviewFragment fragment;

    public ReviewReportListener(ReviewFragment reviewFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = reviewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ReviewReportListener(this.fragment, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReviewReportListener) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Registering for the same key again replaces the earlier listener, so running this body
        // twice still leaves one active listener.
        FragmentKt.setFragmentResultListener(this.fragment, "key_report", (Function2) new CallbackDispatcher(this.fragment, 0));
        return Unit.INSTANCE;
    }
}
