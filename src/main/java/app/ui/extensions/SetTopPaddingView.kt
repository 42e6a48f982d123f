package app.ui.extensions

import android.view.View

/**
 * Sets the view's top padding and keeps the other three, like [ConstraintLayout.setTopPadding];
 * the bindings call it with the view as first argument (status bar inset on a FrameLayout).
 */
fun setTopPadding(view: View, topPadding: Int) {
    view.setPadding(view.paddingLeft, topPadding, view.paddingRight, view.paddingBottom)
}
