package app.observer

import androidx.lifecycle.Observer

/**
 * Observer that hands every value to [function] (a lambda adapted to androidx [Observer], as
 * MediatorLiveData.addSource needs); [kind] only names the construction site.
 */
class ObserverAdapter(
    @JvmField val kind: Int,
    private val function: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
