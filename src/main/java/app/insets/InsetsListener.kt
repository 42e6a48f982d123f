package app.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ui.ViewLifecycleObserver

/**
 * Pads the screen's root view for the system bars and reports keyboard changes to [holder].
 * The top padding follows the status bar while [ViewLifecycleObserver.isAttached]; the bottom
 * padding follows the [types] insets (a WindowInsetsCompat.Type mask) while
 * [ViewLifecycleObserver.isEnabled].
 */
class InsetsListener(
    private val holder: ViewLifecycleObserver,
    private val types: Int
) : OnApplyWindowInsetsListener {

    private var imeVisible = false

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val top = if (holder.isAttached) insets.getInsets(WindowInsetsCompat.Type.statusBars()).top else 0
        val bottom = if (holder.isEnabled) insets.getInsets(types).bottom else 0
        v.setPadding(v.paddingLeft, top, v.paddingRight, bottom)
        // Callbacks fire only when the keyboard changes between shown and hidden.
        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (visible != imeVisible) {
            imeVisible = visible
            if (visible) holder.onInsetsChanged?.invoke() else holder.onInsetsCleared?.invoke()
        }
        return insets
    }
}
