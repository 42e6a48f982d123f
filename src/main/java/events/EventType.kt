package events

/**
 * Event types the activity view model passes to the screens (EventTypeHolder): the result of the
 * location permission request.
 */
enum class EventType {
    PERMISSION_LOCATION_GRANTED,
    PERMISSION_LOCATION_DENIED
}
