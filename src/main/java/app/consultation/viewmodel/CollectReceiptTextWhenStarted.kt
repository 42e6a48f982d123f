package app.consultation.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import jalvitro.mobile.ui.screen.review.receipt.LanleVexFragment

/**
 * The receipt review screen's text review (LanleVexViewModel.textReviewEvent), collected while the
 * screen is started: opens the receipt form without a photo, with the screen's review type (the move
 * the photo upload makes, 2131361943; no evidence beyond the screen's two choices for where the text
 * review goes).
 */
class CollectWhenStarted(private val fragment: LanleVexFragment) {
    suspend operator fun invoke() = fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.navigator.textReviewEvent.collect {
            EventBus.post(MoveAction(2131361943, BundleFactory.create("extra_receipt_review_type" to fragment.navigator.reviewType.value)))
        }
    }
}
