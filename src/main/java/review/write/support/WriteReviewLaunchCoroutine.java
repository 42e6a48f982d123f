/*
 * Coroutine body that fetches the fragment's WriteReviewViewModel and launches the block from
 * WriteReviewJavaBlocks.reviewLoadBlock in that view model's scope. The launched work is therefore
 * tied to the view model's lifetime rather than to this coroutine's scope. invokeSuspend returns
 * Unit as soon as the launch is made, without waiting for the block.
 */
package review.write.support;

import androidx.lifecycle.ViewModelKt;

import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WriteReviewLaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final WriteReviewFragment fragment;

    public WriteReviewLaunchCoroutine(WriteReviewFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each create makes a new instance that captures the same fragment. The value argument is
        // ignored.
        return new WriteReviewLaunchCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WriteReviewLaunchCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the view model is read.
        kotlin.ResultKt.throwOnFailure(result);
        WriteReviewViewModel viewModel = fragment.getViewModel();
        // EmptyCoroutineContext adds nothing to the view model scope's own context, and
        // CoroutineStart.DEFAULT schedules the block right away.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, WriteReviewJavaBlocks.reviewLoadBlock(viewModel));
        return Unit.INSTANCE;
    }
}
