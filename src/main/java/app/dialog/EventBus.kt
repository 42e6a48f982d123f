package app.dialog

/**
 * The app-wide event channel.
 */
object EventBus : EventChannel()
