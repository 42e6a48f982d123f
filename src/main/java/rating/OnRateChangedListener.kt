package rating

import jalvitro.mobile.ui.component.ratingbar.RatingBar

/** Told when the user changes a rating bar's rate by touch. */
fun interface OnRateChangedListener {
    fun onRateChanged(ratingBar: RatingBar, rate: Float)
}
