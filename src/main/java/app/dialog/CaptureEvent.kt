package app.dialog

/** Channel asking the host to open the face capture screen; senders post the channel itself. */
object CaptureEvent : EventChannel()
