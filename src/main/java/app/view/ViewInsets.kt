package app.view

import android.view.View
import app.ui.extensions.setTopPadding

/**
 * Window inset helpers the bindings call with a view and a pixel size (BrisaVelBinding offsets its
 * header and toolbar by the status bar height).
 */
object ViewInsets {
    /** Sets [view]'s top padding to [topInset] pixels, keeping the other three sides. */
    @JvmStatic
    fun setTopInset(view: View, topInset: Int) {
        setTopPadding(view, topInset)
    }
}
