/*
 * Pairs an events.EventType with an optional value of any type.
 */
package app.main

import events.EventType as NotificationsInitLambda

class TypedEvent(
    val type: NotificationsInitLambda,
    val value: Any?
)
