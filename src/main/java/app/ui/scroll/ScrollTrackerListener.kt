package app.ui.scroll

import androidx.recyclerview.widget.RecyclerView

/** Reports each scroll of a list to [tracker]; no evidence beyond FragmentHomeBindingImpl. */
class ScrollTrackerListener(private val tracker: ScrollTracker) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        tracker.onScrolled(recyclerView)
    }
}
