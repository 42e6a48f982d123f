package app.actions

import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment

/**
 * Listener lambdas over a screen merged into one class; [kind] picks the job of each construction
 * site. As a `(Any?) -> Unit` it serves as an item click listener.
 */
class ListenerAction(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            // kind 20: a tap on an attached photo of WriteReviewFragment's list (ImageAttachAdapter
            // hands the tapped item): no evidence beyond that site; the list keeps the photo.
            20 -> target as WriteReviewFragment
            else -> Unit
        }
    }
}
