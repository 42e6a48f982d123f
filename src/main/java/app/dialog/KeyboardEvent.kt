package app.dialog

/** Posted on the event bus to ask the host activity to hide the soft keyboard. */
object KeyboardEvent
