package app.dialog

/**
 * Base of the events that open a url, in the in-app browser or in an external one.
 */
abstract class UrlAction {
    abstract val url: String
}
