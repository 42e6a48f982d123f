package app.dialog

/**
 * Posted on [EventBus] when a developer-menu entry is clicked; collectors pick it out by type
 * (TransformCollector label 22). No evidence beyond TransformCollector for who posts it.
 */
object DevMenuClickAction
