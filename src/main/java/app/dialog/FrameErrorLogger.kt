package app.dialog

import androidx.fragment.app.Fragment
import app.logging.Logger2

/**
 * Logs the frames of a fragment's window that took longer than the display's frame budget.
 */
class FrameErrorLogger(private val fragment: Fragment) {
    fun onJankFrame(durationNanos: Long, state: String?) {
        Logger2.d("jank frame", fragment::class.java.simpleName, state, "${durationNanos / 1_000_000} ms")
    }
}
