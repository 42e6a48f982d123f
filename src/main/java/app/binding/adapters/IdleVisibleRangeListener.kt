package app.binding.adapters

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A scroll listener for a RecyclerView that triggers a callback with the currently visible
 * range of items when the scroll state becomes idle (stops scrolling).
 */
class IdleVisibleRangeListener(
    private val recyclerView: RecyclerView,
    private val onVisibleRangeChanged: (IntRange) -> Unit
) : RecyclerView.OnScrollListener() {
    /**
     * Called when the scroll state changes. When the scrolling stops, this method
     * finds the first and last visible item positions of the observed RecyclerView
     * and invokes the callback.
     *
     * @param recyclerView The RecyclerView whose scroll state has changed.
     * @param newState The new scroll state.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Only process the event when the scroll state becomes idle.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Reads the constructor's RecyclerView, not the callback parameter. GridLayoutManager
            // is matched before LinearLayoutManager, its superclass, and other layout managers
            // produce no callback. An empty list yields -1..-1, which holds one element and is not
            // empty.
            when (val layoutManager = this.recyclerView.layoutManager) {
                is GridLayoutManager -> {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    onVisibleRangeChanged.invoke(firstPosition..lastPosition)
                }

                is LinearLayoutManager -> {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    onVisibleRangeChanged.invoke(firstPosition..lastPosition)
                }
            }
        }
    }
}
