/*
 * Scrolls the review list at one adapter position back to its first item, using the view model's
 * adapter items as they are when the body runs.
 */
package app.ui.actions;

import jalvitro.mobile.ui.component.common.ReviewRecyclerViewWithVerticalHeaderStateContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollReviewToTopAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReviewViewModel viewModel;
    public final int position;

    public ScrollReviewToTopAction(ReviewViewModel reviewViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.viewModel = reviewViewModel;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each restart copies the view model and the position, so every run targets the same
        // index.
        return new ScrollReviewToTopAction(this.viewModel, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollReviewToTopAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((ReviewRecyclerViewWithVerticalHeaderStateContainer) this.viewModel.getAdapterItems().getItems().get(this.position)).scrollToPosition(0);
        return Unit.INSTANCE;
    }
}
