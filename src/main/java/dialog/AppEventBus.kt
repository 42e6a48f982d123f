package dialog

import app.dialog.EventChannel

/**
 * The app event channel the splash screen posts [AppEvent] on right before it sends MoveRoot to the
 * main root (app.splash.MainRootNavigationLambda). No evidence beyond that caller of who collects it:
 * a post with no collector is dropped.
 */
object AppEventBus : EventChannel()

/** The signal posted on [AppEventBus] when the splash screen hands over to the main root; carries nothing. */
object AppEvent
