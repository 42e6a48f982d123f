package app.ui.extensions

import android.view.View

/** View helpers called through the object (FullscreenToggleCoroutine). */
object ViewExtensions {
    /** Offsets [view]'s content by [inset] pixels at the top (its top padding), as [setTopPadding]; 0 undoes it. */
    fun applyTopInset(view: View, inset: Int) = setTopPadding(view, inset)
}
