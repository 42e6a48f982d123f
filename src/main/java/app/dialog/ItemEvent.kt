package app.dialog

/**
 * Posted on [EventBus] as the object itself, with no payload: asks the root screen to show the
 * default login popup (the root screen's collector picks it out by type).
 */
object ItemEvent
