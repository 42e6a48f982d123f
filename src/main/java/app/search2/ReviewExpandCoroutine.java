/*
 * Handles a tap on a review card in search results as a one-shot coroutine body that never
 * suspends. It asks the card to expand, tells the view model to refresh that card only when
 * expandReviewCard reports true, and always logs a review-click attribution event, whether or not
 * the card changed.
 */
package app.search2;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.ui.component.review.ReviewContentCard;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import app.ui.AppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewExpandCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReviewContentCard card;
    public final SearchViewModel fragment;

    /**
     * Unlike the other search lambdas, the continuation comes first here; create passes the
     * arguments in this same order.
     */
    public ReviewExpandCoroutine(Continuation continuation, ReviewContentCard ReviewCardm, SearchViewModel searchFragment) {
        super(2, continuation);
        this.card = ReviewCardm;
        this.fragment = searchFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReviewExpandCoroutine(continuation, this.card, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReviewExpandCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ReviewContentCard reviewCardm = this.card;
        // A false result, for instance when the card is already expanded, skips the list refresh.
        if (reviewCardm.expandReviewCard()) {
            this.fragment.notifyReviewCardChanged(reviewCardm);
        }
        AttributionKeys attributionKey = AttributionKeys.SEARCH_ReviewInResultClick;
        // Logged on every tap, after any refresh, with no property object attached.
        AppViewModel.logAttributionEvent(this.fragment, attributionKey, null, null, false, false, 22);
        return Unit.INSTANCE;
    }
}
