package review.write.support;

import androidx.lifecycle.ViewModelKt;

import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Launches ReviewLoadCoroutine in the view model's scope. The load is then tied to the view
 * model's lifetime, not to this coroutine.
 */
public final class WriteReviewLaunchCoroutine extends af.k implements Function2 {
    public final WriteReviewFragment fragment;

    public WriteReviewLaunchCoroutine(WriteReviewFragment fragment, Ye.a_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Ye.a_2 create(Object value, Ye.a_2 continuation) {
        // Each start builds a fresh instance with the same fragment. The scope argument is
        // ignored.
        return new WriteReviewLaunchCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WriteReviewLaunchCoroutine) create((zg.G_2) scope, (Ye.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ue.q_2.b(result);
        WriteReviewViewModel viewModel = fragment.getViewModel();
        zg.I_2.q(ViewModelKt.getViewModelScope(viewModel), null, null, new ReviewLoadCoroutine(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
