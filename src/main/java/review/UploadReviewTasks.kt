package review

import jalvitro.mobile.domain.model.review.WriteReviewContent
import kotlinx.coroutines.CoroutineScope
import review.write.support.ReviewDraftState
import review.write.support.WriteReviewViewModel
import kotlin.coroutines.Continuation

// The upload button's jobs (WriteReviewBinding): each completes the review the screen is writing
// through WriteReviewViewModel.requestComplete, which confirms, uploads and closes the screen.

/** Writes a new review (from a reservation or a receipt). */
class UploadReviewTask(
    private val viewModel: WriteReviewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = if (viewModel.getViewType() == WriteReviewContent.WriteReviewViewType.RECEIPT) {
            ReviewDraftState.WRITE_RECEIPT_COMPLETE
        } else {
            ReviewDraftState.WRITE_COMPLETE
        }
        viewModel.requestComplete(state, true)
    }
}

/** Saves changes to a review already written. */
class UploadReviewUpdateTask(
    private val viewModel: WriteReviewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requestComplete(ReviewDraftState.MODIFY_COMPLETE, true)
    }
}

/** Writes the review of a writable event. */
class UploadReviewEventTask(
    private val viewModel: WriteReviewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.requestComplete(ReviewDraftState.WRITE_COMPLETE, true)
    }
}
