package app.dialog

/**
 * Base of the short message contents (a string resource or literal text) shown over a screen.
 */
abstract class DialogContent
