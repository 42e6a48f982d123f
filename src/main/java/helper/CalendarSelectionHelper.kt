package helper

import event.SingleLiveEvent

/**
 * One-shot event live data of the screen view models: a value set (an event object, or null to
 * clear) is delivered once to the observing screen, which checks its type.
 */
class CalendarSelectionHelper : SingleLiveEvent<Any?>()
