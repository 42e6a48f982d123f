package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Adds every one of [sources] to this mediator: whenever any of them emits, the mediator's value
 * becomes [compute]'s result (InterestViewModel's selection summaries, rebuilt when any list changes).
 */
fun <T> MediatorLiveData<T>.or(vararg sources: LiveData<*>, compute: () -> T) {
    for (source in sources) {
        addSource(source) { value = compute() }
    }
}
