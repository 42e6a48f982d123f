package review.write.support;

import app.ui.binding.DetailContentBinding;

import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Smoothly scrolls the fragment's recycler view to a position captured at construction. create
 * copies that position into every new instance.
 */
public final class ScrollToPositionCoroutine extends af.k implements Function2 {
    public final WriteReviewFragment fragment;
    public final int position;

    public ScrollToPositionCoroutine(WriteReviewFragment fragment, int position, Ye.a_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Ye.a_2 create(Object value, Ye.a_2 continuation) {
        return new ScrollToPositionCoroutine(fragment, position, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollToPositionCoroutine) create((zg.G_2) scope, (Ye.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The binding is fetched when the body runs, not when the coroutine is built, so the view must
     * exist at that moment.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Ue.q_2.b(result);
        ((DetailContentBinding) fragment.getBinding()).recyclerView.smoothScrollToPosition(position);
        return Unit.INSTANCE;
    }
}
