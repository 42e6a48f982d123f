package app.clicks

import android.view.View

/** Sets [listener] as [view]'s click listener (WriteReviewFragment: the add-photo view). */
fun setOnViewClickListener(view: View, listener: View.OnClickListener) {
    view.setOnClickListener(listener)
}
