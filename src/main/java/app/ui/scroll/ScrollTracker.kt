package app.ui.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap

/**
 * Tracks the first visible position of the list a binding hands it ([recyclerViewRef]); lists it
 * listens to are kept in [attachedViews] (weakly) so a listener is added once per list. No evidence
 * beyond FragmentHomeBindingImpl.
 */
class ScrollTracker {
    var recyclerViewRef: WeakReference<RecyclerView>? = null

    val attachedViews: MutableSet<RecyclerView> = Collections.newSetFromMap(WeakHashMap())

    /** The first visible item of the tracked list, NO_POSITION until it scrolls. */
    var firstVisiblePosition: Int = RecyclerView.NO_POSITION
        private set

    /** Forgets the tracked list and its position (before a new list is handed over). */
    fun reset() {
        recyclerViewRef = null
        firstVisiblePosition = RecyclerView.NO_POSITION
    }

    fun onScrolled(recyclerView: RecyclerView) {
        // Only the list currently tracked counts; others attached before are ignored.
        if (recyclerView !== recyclerViewRef?.get()) return
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        firstVisiblePosition = manager.findFirstVisibleItemPosition()
    }
}
