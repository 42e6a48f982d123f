package app.dialog

/**
 * A further event posted on [EventBus]; collectors pick it out by type (TransformCollector
 * label 26). No evidence beyond TransformCollector for who posts it.
 */
object AdditionalEvent
