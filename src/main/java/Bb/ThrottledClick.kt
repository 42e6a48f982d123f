package Bb

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops taps arriving within [intervalMillis] of the last accepted one, so a
 * double tap on a button starts its flow only once.
 */
fun View.setOnThrottledClickListener(intervalMillis: Long = 600L, onClick: (View) -> Unit) {
    var lastClickAt = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt >= intervalMillis) {
            lastClickAt = now
            onClick(view)
        }
    }
}
