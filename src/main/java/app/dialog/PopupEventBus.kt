package app.dialog

/** Channel of the home popup requests; the home screen collects [events] and shows the popup. */
object PopupEventBus {
    val events = EventChannel()
}

/** Asks the home screen to show its popup. */
class ShowPopupEvent
