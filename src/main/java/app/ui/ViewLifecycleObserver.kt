package app.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.insets.InsetsListener
import java.lang.ref.WeakReference

class ViewLifecycleObserver(view: View) : DefaultLifecycleObserver {
    /**
     * Held weakly so this observer does not keep the view alive once nothing else refers to it.
     */
    val viewRef: WeakReference<View> = WeakReference(view)
    var isAttached = true
    var isEnabled = true
    var onInsetsChanged: (() -> Unit)? = null
    var onInsetsCleared: (() -> Unit)? = null

    val windowInsets: WindowInsetsCompat?
        get() {
            val view = viewRef.get()
            // Null when the view has been collected or has no root insets yet; the getter then
            // returns null.
            val rootInsets = view?.rootWindowInsets
            return rootInsets?.let { WindowInsetsCompat.toWindowInsetsCompat(it) }
        }

    /** The top padding follows the status bar (read by InsetsListener as [isAttached]). */
    var applyTopInset: Boolean
        get() = isAttached
        set(value) { isAttached = value }

    /** The bottom padding follows the navigation bar (read by InsetsListener as [isEnabled]). */
    var applyBottomInset: Boolean
        get() = isEnabled
        set(value) { isEnabled = value }

    /** The view's last root insets, or null (see [windowInsets]). */
    fun currentInsets(): WindowInsetsCompat? = windowInsets

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        ViewCompat.setOnApplyWindowInsetsListener(
            viewRef.get() ?: return,
            InsetsListener(this, 14),
        )
    }

    /**
     * The view is needed to detach the listener, so detaching comes before the reference is
     * cleared.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val view = viewRef.get() ?: return
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        viewRef.clear()
        onInsetsChanged = null
        onInsetsCleared = null
        super.onDestroy(owner)
    }
}
