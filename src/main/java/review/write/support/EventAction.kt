package review.write.support

import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment

/**
 * Observer lambdas over the review-writing screen merged into one class; [kind] picks the job of
 * each construction site (WriteReviewFragment observes actionIconUrl with kind 0 and searchIconUrl
 * with kind 1).
 */
class EventAction(private val fragment: WriteReviewFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // kinds 0 and 1: no evidence beyond the actionIconUrl / searchIconUrl observers in
            // WriteReviewFragment.onViewCreated (nothing in the tree posts those values).
            else -> Unit
        }
    }
}
