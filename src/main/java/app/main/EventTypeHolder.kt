/*
 * Holder for one events.EventType value, with no behaviour of its own.
 */
package app.main

import events.EventType as NotificationsInitLambda

class EventTypeHolder(
    val eventType: NotificationsInitLambda
)
