package offsets

import android.view.View
import android.view.ViewGroup

/**
 * Binding adapters that move a view down by a pixel offset (e.g. the status bar height).
 * No evidence beyond TitleBarBindingImpl.
 */
object ViewOffsets {

    /** Sets [offset] pixels as the view's top margin, so it sits below the status bar. */
    @JvmStatic
    fun setTopOffset(view: View, offset: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = offset
        view.layoutParams = params
    }
}
