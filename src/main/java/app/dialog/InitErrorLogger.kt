package app.dialog

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.FrameMetrics
import android.view.Window
import androidx.annotation.RequiresApi

/**
 * Watches the frame timings of [window] and reports frames slower than the display's frame budget
 * to [listener], tagged with the last state given to [log]. Nothing is watched below API 24.
 */
class InitErrorLogger(window: Window, private val listener: FrameErrorLogger) {

    private var state: String? = null
    private val tracker: FrameTracker? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FrameTracker(window) else null

    fun log(state: String) {
        this.state = state
    }

    fun tracker(): FrameTracker? = tracker

    @RequiresApi(Build.VERSION_CODES.N)
    inner class FrameTracker(private val window: Window) : Window.OnFrameMetricsAvailableListener {
        private var tracking = false
        private val handler = Handler(Looper.getMainLooper())

        fun setTracking(enabled: Boolean) {
            // Removing a listener that was never added throws, so only real changes are applied.
            if (enabled == tracking) return
            tracking = enabled
            if (enabled) {
                window.addOnFrameMetricsAvailableListener(this, handler)
            } else {
                window.removeOnFrameMetricsAvailableListener(this)
            }
        }

        override fun onFrameMetricsAvailable(window: Window, frameMetrics: FrameMetrics, dropCountSinceLastInvocation: Int) {
            val duration = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION)
            val refreshRate = window.decorView.display?.refreshRate?.takeIf { it > 0f } ?: 60f
            val budget = (1_000_000_000L / refreshRate).toLong()
            if (duration > budget) listener.onJankFrame(duration, state)
        }
    }
}
