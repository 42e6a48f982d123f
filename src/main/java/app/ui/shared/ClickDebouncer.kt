/*
 * Lets a click callback run at most once per 500 milliseconds per instance and ignores clicks in
 * between.
 */
package app.ui.shared

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class ClickDebouncer {
    /**
     * True while the 500 ms window is open; clicks during that time return without running the
     * callback.
     */
    var isClickable = false

    fun onClick(view: View, callback: () -> Unit) {
        if (isClickable) return
        isClickable = true
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            isClickable = false
        }

        callback()
    }
}
