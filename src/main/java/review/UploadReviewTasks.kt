package review

import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.review.WriteReviewContent
import kotlinx.coroutines.CoroutineScope
import review.write.support.ModifyReviewCoroutine
import review.write.support.ReviewDraftState
import review.write.support.WriteReceiptCoroutine
import review.write.support.WriteReviewViewModel
import kotlin.coroutines.Continuation

// The upload button's jobs (WriteReviewBinding): each sends the review the screen holds (its contents
// trimmed, the attached photos' file names) and, once the server took it, ends through
// WriteReviewViewModel.requestComplete (the completion message or dialog, then the screen closes), as the
// receipt and modify requests (WriteReceiptCoroutine, ModifyReviewCoroutine) do.

/** Writes a new review: a receipt review through WriteReceiptCoroutine, a reservation's through the review API. */
class UploadReviewTask(
    private val viewModel: WriteReviewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.getViewType() == WriteReviewContent.WriteReviewViewType.RECEIPT) {
            WriteReceiptCoroutine(viewModel).run()
        } else {
            viewModel.sendWrittenReview()
        }
    }
}

/** Saves changes to a review already written (ModifyReviewCoroutine). */
class UploadReviewUpdateTask(
    private val viewModel: WriteReviewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ModifyReviewCoroutine(viewModel).run()
    }
}

/** Writes the review of a writable event. */
class UploadReviewEventTask(
    private val viewModel: WriteReviewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendWrittenReview()
    }
}

/**
 * Posts the review being written (ReviewService.requestWriteReview). A failed result shows the server's
 * message and keeps the screen; an unreadable one changes nothing.
 */
internal suspend fun WriteReviewViewModel.sendWrittenReview() {
    val rq = reviewRQ.value ?: return
    val sent = rq.copy(contents = rq.contents.trim(), images = getAttachedImageNames())
    val response = requestWriteReviewUseCase.repository.reviewService.requestWriteReview(sent)
    val result = try {
        if (response.code() == 200) response.body()
        else response.errorBody()?.string()?.let { Gson().fromJson(it, ResultRS::class.java) }
    } catch (e: Exception) {
        null
    } ?: return
    if (result.isFailed) {
        showOneButtonDialog(message = result.message)
        return
    }
    requestComplete(ReviewDraftState.WRITE_COMPLETE, true)
}
