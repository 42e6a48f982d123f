/*
 * A MutableLiveData that drops values set within 50 ms of the previous setValue call. Each
 * accepted value reaches one wrapped observer through pendingFlag.
 */
package app.imagepicker

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.logging.Logger2
import java.util.concurrent.atomic.AtomicBoolean

class ThrottledLiveData<T> : MutableLiveData<T>() {
    private val minIntervalMs = 50L
    private var lastSetTime: Long = 0
    val pendingFlag = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Logger2.warn("Multiple observers registered but only one will be notified of changes.")
        }
        // compareAndSet lets only the first wrapped observer claim each accepted value, and later
        // observers skip it.
        super.observe(owner) { if (pendingFlag.compareAndSet(true, false)) observer.onChanged(it) }
    }

    // Every call restarts the interval; a value is dropped if it follows the previous call within minIntervalMs.
    override fun setValue(value: T?) {
        val now = SystemClock.uptimeMillis()
        val elapsed = now - lastSetTime
        lastSetTime = now

        // Example: with calls at 1000, 1030 and 1100 ms, the 1030 value is dropped after 30 ms,
        // and the 1100 value passes, 70 ms after 1030.
        if (elapsed > minIntervalMs) {
            pendingFlag.set(true)
            super.setValue(value)
        }
    }
}
