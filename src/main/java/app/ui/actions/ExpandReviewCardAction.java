/*
 * Reloads the initial reviews of a ReviewViewModel, then removes a ReviewContentCard from that
 * model when expanding the card reports true. It completes without ever suspending.
 */
package app.ui.actions;

import jalvitro.mobile.ui.component.review.ReviewContentCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class ExpandReviewCardAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReviewViewModel viewModel;
    public final ReviewContentCard card;

    public ExpandReviewCardAction(ReviewViewModel reviewViewModel, Continuation continuation, ReviewContentCard contentCard) {
        super(2, continuation);
        this.viewModel = reviewViewModel;
        this.card = contentCard;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the new continuation, and the scope argument
        // is ignored.
        return new ExpandReviewCardAction(this.viewModel, continuation, this.card);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExpandReviewCardAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any work, so the view model is not
        // touched on failure.
        ResultKt.throwOnFailure(obj);
        ReviewViewModel reviewViewModel = this.viewModel;
        reviewViewModel.loadInitialReviews();
        if (this.card.expandReviewCard()) {
            // The card is removed only when expandReviewCard returns true; loadInitialReviews has
            // already run in either case.
            ReviewViewModel.removeCard(reviewViewModel, this.card);
        }
        return Unit.INSTANCE;
    }
}
