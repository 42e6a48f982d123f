package app.bindings

import jalvitro.mobile.ui.component.ratingbar.RatingBar
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import kotlin.math.ceil
import rating.OnRateChangedListener

/**
 * Rating bar listeners merged into one class; [kind] picks the job of each construction site.
 */
class RatingListener(private val target: Any, private val kind: Int) : OnRateChangedListener {
    override fun onRateChanged(ratingBar: RatingBar, rate: Float) {
        when (kind) {
            // WriteReviewFragment's rating bar: the request's starPoint is on a 10-point scale
            // (Review.WriteRQ.isSatisfiedUser: 8 and up), so each star counts 2. The label shows the
            // star's text (five labels, star 1..5 -> 0..4), animated when it changes; no rate shows
            // the neutral label.
            26 -> {
                val fragment = target as WriteReviewFragment
                val reviewRQ = fragment.viewModel.reviewRQ
                reviewRQ.value = reviewRQ.value?.copy(starPoint = (rate * 2).toInt())
                if (rate <= 0f) {
                    fragment.updateRatingLabel(WriteReviewFragment.defaultIndex, false)
                } else {
                    val index = (ceil(rate).toInt() - 1).coerceIn(0, 4)
                    if (index != fragment.last) {
                        fragment.last = index
                        fragment.updateRatingLabel(index, true)
                    }
                }
            }
            else -> Unit
        }
    }
}
