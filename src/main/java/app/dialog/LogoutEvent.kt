package app.dialog

import kotlinx.coroutines.flow.SharedFlow

/**
 * The channel the withdraw and contact screens post on (senders post the channel itself, like
 * [ChatEvent]); the main activity collects [logoutFlow] and reloads the templates on each post.
 */
object LogoutEvent : EventChannel() {
    /** The channel itself, as the Java bindings read it. */
    @JvmField
    val channel: EventChannel = this

    val logoutFlow: SharedFlow<Any?>
        get() = events
}
