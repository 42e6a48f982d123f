package event

import androidx.lifecycle.MutableLiveData

/**
 * Live data that carries one-shot events (commands to a view). Senders set each event and then
 * null, so an observer that starts later does not receive a stale event again.
 */
open class MutableLiveEvent<T> : MutableLiveData<T>()
