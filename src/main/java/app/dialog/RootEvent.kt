package app.dialog

/**
 * Events for the root screen, posted on [EventBus]; the root screen's collector picks them out
 * by type.
 */
sealed class RootEvent {

    /** The session can no longer be refreshed: the root screen shows a notice and logs out. */
    object LogoutEvent : RootEvent()
}
