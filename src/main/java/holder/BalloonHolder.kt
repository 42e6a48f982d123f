package holder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.SettableItemsAdapter

/**
 * Holds the rows of a list screen and a count of loads in progress (the screen shows its
 * progress while the count is above zero). [finish] hands the rows to the bound adapter.
 */
class BalloonHolder {

    val items: ArrayList<Any> = ArrayList()

    private val progressCount = MutableLiveData(0)
    private var loadCount = 0
    val isProgress: LiveData<Int> get() = progressCount

    var adapter: SettableItemsAdapter? = null
        set(value) {
            field = value
            value?.setItems(ArrayList(items))
        }

    @Synchronized
    fun increaseProgress() {
        loadCount += 1
        progressCount.postValue(loadCount)
    }

    @Synchronized
    fun decreaseProgress() {
        loadCount = (loadCount - 1).coerceAtLeast(0)
        progressCount.postValue(loadCount)
    }

    fun finish() {
        adapter?.setItems(ArrayList(items))
    }
}
