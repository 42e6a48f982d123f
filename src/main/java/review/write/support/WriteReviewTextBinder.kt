/*
 * An observer that writes each emitted string, null included, into one input of the fragment's
 * binding cast to DetailContentBinding. Action 0 targets leftInclude and any other action targets
 * rightInclude.
 */
package review.write.support

import androidx.lifecycle.Observer
import app.ui.binding.DetailContentBinding
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment

class WriteReviewTextBinder(
    val target: WriteReviewFragment,
    val action: Int,
) : Observer<String?> {

    override fun onChanged(value: String?) {
        when (action) {
            0 -> (target.binding as DetailContentBinding).leftInclude.setInputText(value)
            else -> (target.binding as DetailContentBinding).rightInclude.setInputText(value)
        }
    }
}
