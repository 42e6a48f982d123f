package app.dialog

/**
 * Channel asking the host to show its notice for a link the app cannot open (a deeplink host
 * with no known entry); senders post the channel itself.
 */
object DialogActionHolder : EventChannel()
