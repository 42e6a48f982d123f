package review.write.support

import android.view.View
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment

/**
 * Focus listeners over the review-writing screen merged into one class; [kind] picks the job of
 * each construction site. WriteReviewFragment sets kind 4 on the review text field (the left
 * include's input); the first commit names a shrunk library class there instead.
 */
class InputFocusAction(private val fragment: WriteReviewFragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            // kind 4: no evidence beyond WriteReviewFragment.onViewCreated (the review text field's
            // focus changes); the field's own length counter and hint need nothing here.
            else -> Unit
        }
    }
}
