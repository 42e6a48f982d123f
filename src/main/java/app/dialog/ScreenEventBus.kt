package app.dialog

/**
 * The channel screens post [ScreenRefreshEvent] on (SwitchAction posts it after the my-info
 * dialog's positive button); a screen that shows member data collects [events] and reloads.
 * No evidence beyond SwitchAction for who collects it.
 */
object ScreenEventBus : EventChannel()
