/*
 * Watches a view's window insets and calls onHideCallback or onShowCallback when the system bars
 * switch between hidden and shown. It installs its listener when the observed lifecycle reaches
 * onCreate and removes it, along with the callbacks, in onDestroy. The view is held only through a
 * weak reference. Setting insetsListening to false pauses both the callbacks and updates to the
 * stored state.
 */
package jalvitro.mobile.ui.screen.base

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class ScreenModeManager(
    view : View
) : DefaultLifecycleObserver {

    val view = WeakReference(view)
    var insetsListening = true
    var onShowCallback : (() -> Unit)? = null
    var onHideCallback : (() -> Unit)? = null
    /**
     * Starts as true, so the first insets with visible bars fire onShowCallback, while first
     * insets with hidden bars fire nothing.
     */
    var isSystemBarsHidden = true

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val target = view.get() ?: return
        ViewCompat.setOnApplyWindowInsetsListener(target) { _, insets ->
            if (insetsListening) {
                // Notifies only when the system bars change between shown and hidden
                val hidden = !insets.isVisible(WindowInsetsCompat.Type.systemBars())
                if (hidden != isSystemBarsHidden) {
                    isSystemBarsHidden = hidden
                    if (hidden) {
                        onHideCallback?.invoke()
                    } else
                        onShowCallback?.invoke()
                }
            }
            // Returns the insets unchanged rather than consuming them.
            insets
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // If the view has already been collected, this returns before the callbacks are cleared.
        val target = view.get() ?: return
        ViewCompat.setOnApplyWindowInsetsListener(target, null)
        view.clear()
        onShowCallback = null
        onHideCallback = null
        super.onDestroy(owner)
    }

    /**
     * Null when the view has been collected or is not attached to a window.
     */
    fun getWindowInsetsCompat() : WindowInsetsCompat? = view.get()?.rootWindowInsets?.let { WindowInsetsCompat.toWindowInsetsCompat(it, null) }
}
