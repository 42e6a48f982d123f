package livedata

import event.SingleLiveEvent

/**
 * One-shot event live data: each value set is delivered once to the observing screen.
 */
open class CalendarSelectionHelper<T> : SingleLiveEvent<T>()
