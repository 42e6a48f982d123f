package review.write.support

import androidx.fragment.app.setFragmentResult
import app.ui.binding.DetailContentBinding

import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import jalvitro.mobile.ui.screen.review.write.rvEvaluation

/**
 * Lambdas over the review-writing screen merged into one class; [kind] picks the job of each
 * construction site. As a `(Any?) -> Unit` it also serves as the toolbar's `(View) -> Unit`.
 */
class ObserverAction(private val fragment: WriteReviewFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The toolbar's back button goes the way the system back does: the screen's own
            // back-press handler (guess: the site only sets toolbar.onBackEvent).
            0 -> fragment.onBackPressedCallback.handleOnBackPressed()
            // The view model's one-shot events (writeReviewCompleted; null clears them): a tag-card
            // scroll (KeywordTagClickHandler) brings that card of the evaluation carousel into view.
            // The completions (the view model's finishRequest has shown the message) close the screen.
            1 -> {
                val event = value as WriteReviewEvent?
                if (event?.type == ReviewDraftState.TAG_CARD_SCROLL) {
                    fragment.binding.rvEvaluation.smoothScrollToPosition(event.value.toInt())
                } else if (event?.type == ReviewDraftState.WRITE_RECEIPT_COMPLETE) {
                    // A receipt review, once its posted dialog is confirmed, leaves the whole receipt flow (upload
                    // screen, receipt form and review form) for the screen that opened it.
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(jalvitro.mobile.R.id.backLanleVexDialog, true)
                } else if (event != null) {
                    // A completion closes the screen with the written review's result, as the other
                    // version's handler (WriteReviewActionHandler kind 1) does after a reservation's review.
                    fragment.setFragmentResult("result_write_success", androidx.core.os.bundleOf("result_content_id" to event.value))
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
                }
            }
            // The request's rating in stars goes to the rating bar.
            2 -> (fragment.binding as DetailContentBinding).ratingBar.setRate(value as Float)
            // The attached images (imageListModel) fill the photo list's adapter.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val images = value as List<ImageTemplate>?
                fragment.adapter.submit(images.orEmpty())
            }
            // kind 4: no evidence beyond the looperValue observer in WriteReviewFragment.onViewCreated
            else -> Unit
        }
    }
}
