package app.dialog

/**
 * The app-wide event channel.
 */
object EventBus : EventChannel() {
    /** The events posted on this bus, as the screens that filter navigation events by type name it. */
    val commonNavigationFlow get() = events
}
