package app.ui.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Hands each value [liveData] delivers to [action] (WriteReviewFragment observes its view model's
 * icon URLs with it). [liveData] is the observed source, kept for the caller's reference.
 */
class LiveDataObserver<T>(
    private val action: (T) -> Unit,
    val liveData: LiveData<T>,
) : Observer<T> {
    override fun onChanged(value: T) {
        action(value)
    }
}
