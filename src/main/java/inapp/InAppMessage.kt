package inapp

/**
 * A text-only in-app message: the push's title and body joined by a line break
 * (messaging.NotificationLinkHandler, display mode INAPP).
 */
class InAppMessage(val text: String)
