package app.dialog

import kotlinx.coroutines.flow.SharedFlow

/**
 * The channel that tells the main root to handle the pending deeplink. Senders post the channel
 * itself as the value ([trigger]); the root collects [eventFlow] and ignores the value.
 */
object DeeplinkEvent : EventChannel() {

    val instance: DeeplinkEvent
        get() = this

    val eventFlow: SharedFlow<Any?>
        get() = events

    /** Posts [value] without suspending, like [post]. */
    fun trigger(value: Any?) = post(value)
}
