/*
 * Coroutine body that asks a review card to expand and then tells the scrap view model that the
 * card changed. create builds a fresh instance with the same view model and card, and invoke runs
 * it at once with Unit as the resumed value.
 */
package app.mypage;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import jalvitro.mobile.ui.component.review.ReviewContentCard;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandReviewLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReviewContentCard card;
    public final MyScrapViewModel viewModel;

    /**
     * The parameters come in the order view model, continuation, card; create passes them in that
     * same order.
     */
    public ExpandReviewLambda(MyScrapViewModel myScrapViewModel, Continuation continuation, ReviewContentCard reviewContentCard) {
        super(2, continuation);
        this.card = reviewContentCard;
        this.viewModel = myScrapViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExpandReviewLambda(this.viewModel, continuation, this.card);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExpandReviewLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure; invoke passes Unit, so that path always
        // continues.
        ResultKt.throwOnFailure(obj);
        MyScrapViewModel myScrapViewModel = this.viewModel;
        ReviewContentCard reviewContentCard = this.card;
        // The redraw depends only on expandReviewCard returning true; when it returns false the card
        // stays as it is.
        if (reviewContentCard.expandReviewCard()) {
            MyScrapViewModel.notifyReviewCardChanged(myScrapViewModel, reviewContentCard);
        }
        return Unit.INSTANCE;
    }
}
