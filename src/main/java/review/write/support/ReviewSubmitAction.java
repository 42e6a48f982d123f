/*
 * Callback that reports the outcome of writing a review. invoke reads the review id from the view
 * model's current WriteReviewContent, posts a WriteReviewEvent carrying the captured result type
 * on the completion event, and then clears that event. When refresh is true, it also launches
 * ReviewRefreshCoroutine in the view model's scope.
 */
package review.write.support;

import androidx.lifecycle.ViewModelKt;

import app.imagepicker.ThrottledLiveData;

import jalvitro.mobile.domain.model.review.WriteReviewContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewSubmitAction implements Function0 {
    public final WriteReviewViewModel viewModel;
    public final ReviewDraftState resultType;
    public final boolean refresh;

    public ReviewSubmitAction(WriteReviewViewModel viewModel, ReviewDraftState resultType, boolean refresh) {
        this.viewModel = viewModel;
        this.resultType = resultType;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke() {
        WriteReviewViewModel viewModel = this.viewModel;
        event.SingleLiveEvent reviewEvent = viewModel.getWriteReviewCompleted();
        WriteReviewContent value = viewModel.getWriteReviewContent().getValue();
        WriteReviewContent.WriteReviewRequiredContents require;
        long reviewId;
        // If the content or its required part is missing, the id falls back to -1. For example,
        // content that has not loaded yet yields WriteReviewEvent(resultType, -1).
        if (value != null && (require = value.getRequire()) != null) {
            reviewId = require.getReviewId();
        } else {
            reviewId = -1L;
        }
        Long boxedReviewId = reviewId;
        ReviewDraftState resultType = this.resultType;
        reviewEvent.setValue(new WriteReviewEvent(resultType, boxedReviewId));
        // Reset so the event is delivered only once.
        reviewEvent.setValue(null);
        // The refresh launches only after the event has been posted and cleared, so observers see
        // the result first.
        if (refresh) {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReviewRefreshCoroutine(2, null));
        }
        return Unit.INSTANCE;
    }
}
