package app.main

/**
 * Carries only an event type, with no payload.
 */
class EventTypeHolder(
    val eventType: NotificationsInitLambda
)
