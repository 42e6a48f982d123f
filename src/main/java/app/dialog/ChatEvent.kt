package app.dialog

/** Channel asking the host to open the customer center chat; senders post the channel itself. */
object ChatEvent : EventChannel()
