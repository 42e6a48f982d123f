package app.main

import events.EventType

/**
 * A main-screen state posted to the activity: its event type and an optional payload (null for
 * a denied location permission).
 */
data class ScreenState(
    val type: EventType,
    val value: Any?
)
