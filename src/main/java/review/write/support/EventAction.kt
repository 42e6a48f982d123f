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
            // kinds 0 and 1: the request's contents (actionIconUrl) and tip (searchIconUrl) go into the
            // form's inputs, as WriteReviewTextBinder's actions 0 and 1 write them.
            0, 1 -> WriteReviewTextBinder(fragment, kind).onChanged(value as String?)
            else -> Unit
        }
    }
}
