package base

import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs [onHidden] each time the soft keyboard goes from shown to hidden while this fragment's
 * view exists. The listener is removed when the view is destroyed.
 */
fun Fragment.onKeyboardHidden(onHidden: () -> Unit) {
    val root = requireView()
    var wasShown = false
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val insets = ViewCompat.getRootWindowInsets(root) ?: return@OnGlobalLayoutListener
        val shown = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (wasShown && !shown) onHidden()
        wasShown = shown
    }
    root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    })
}
