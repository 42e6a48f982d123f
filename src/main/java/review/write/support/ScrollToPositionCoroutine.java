/*
 * Coroutine body that smoothly scrolls the fragment's first RecyclerView to a captured adapter
 * position. create copies fragment and position into a new instance bound to the given
 * continuation. invoke runs that copy's invokeSuspend with Unit, so each run works on its own
 * instance.
 */
package review.write.support;

import app.ui.binding.DetailContentBinding;

import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollToPositionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WriteReviewFragment fragment;
    public final int position;

    public ScrollToPositionCoroutine(WriteReviewFragment fragment, int position, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. Only the captured fragment and position carry over.
        return new ScrollToPositionCoroutine(fragment, position, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScrollToPositionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the binding is touched. The binding must be a
        // DetailContentBinding at this point, otherwise the cast throws ClassCastException.
        ResultKt.throwOnFailure(result);
        ((DetailContentBinding) fragment.getBinding()).firstRecycler.smoothScrollToPosition(position);
        return Unit.INSTANCE;
    }
}
