package tracker

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The signal that a tracked job starts (SaveCardJob sends it before the card request). */
object TrackingStart

/**
 * The app's tracking signal channel: jobs [send] signals such as [TrackingStart]; whoever tracks
 * them collects [signals]. No evidence beyond SaveCardJob of a collector: a signal sent while nobody
 * collects is dropped.
 */
class TrackingSignals {
    private val _signals = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val signals: SharedFlow<Any> = _signals.asSharedFlow()

    fun send(signal: Any) {
        _signals.tryEmit(signal)
    }
}

/** The one tracking channel of the app. */
val trackers = TrackingSignals()
