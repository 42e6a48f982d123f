package app.ui.layout

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of a nested list the banner tracker follows: when the list comes to rest, the
 * items now on screen are reported through the tracker.
 */
class RecyclerScrollListener(private val tracker: BannerVisibilityTracker) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            tracker.trackRecyclerView(recyclerView)
        }
    }
}
