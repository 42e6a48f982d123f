package app.dialog

/** Channel of browser actions ([InappBrowserAction], [ExternalBrowserAction]) for the host to open. */
object UrlActionHolder : EventChannel()
