package app.dialog

/** Posted on [ScreenEventBus] to ask the visible screen to reload its data. */
object ScreenRefreshEvent
