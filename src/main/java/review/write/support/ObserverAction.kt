package review.write.support

import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment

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
            // kind 1: no evidence beyond the anyEventChannel observer in WriteReviewFragment.onViewCreated
            // kind 2: no evidence beyond the stateValue observer in WriteReviewFragment.onViewCreated
            // kind 3: no evidence beyond the postIconUrl observer in WriteReviewFragment.onViewCreated
            // kind 4: no evidence beyond the looperValue observer in WriteReviewFragment.onViewCreated
            else -> Unit
        }
    }
}
