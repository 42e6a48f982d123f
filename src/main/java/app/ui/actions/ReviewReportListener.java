package app.ui.actions;

import F6.d3_2;
import jalvitro.mobile.ui.screen.home.ReviewFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that registers a CallbackDispatcher of kind 0 for the fragment under the
 * "key_report" key.
 */
public final class ReviewReportListener extends af.k implements Function2 {
    public final ReviewFragment fragment;

    public ReviewReportListener(ReviewFragment reviewFragment, Ye.a_2 continuation2) {
        super(2, continuation2);
        this.fragment = reviewFragment;
    }

    @Override
    public final Ye.a_2 create(Object obj, Ye.a_2 continuation2) {
        return new ReviewReportListener(this.fragment, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReviewReportListener) create((zg.G_2) obj, (Ye.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ze.a_2 coroutineSingletons = Ze.a_2.COROUTINE_SUSPENDED;
        Ue.q_2.b(obj);
        // Each run creates a new dispatcher bound to the fragment. The key string is what ties it
        // to a report result.
        d3_2.b(this.fragment, "key_report", new CallbackDispatcher(this.fragment, 0));
        return Unit.INSTANCE;
    }
}
