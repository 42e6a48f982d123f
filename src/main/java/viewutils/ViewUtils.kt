package viewutils

import android.view.View

object ViewUtils {
    /** Runs [action] on the view's message queue, once the view is attached and laid out. */
    @JvmStatic
    fun schedule(view: View, action: Runnable) {
        view.post(action)
    }
}
