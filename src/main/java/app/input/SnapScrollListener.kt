/*
 * When a scroll comes to rest, this finds the view the snap helper snapped to and reports that
 * view's adapter position to the snap listener. Scroll states other than idle are ignored.
 */
package app.input

import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.custom.SnapHelperRecyclerView

class SnapScrollListener(private val snapRecyclerView: SnapHelperRecyclerView)
    : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        super.onScrollStateChanged(rv, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // If no view is snapped, or the layout manager is null, the listener is not called at
            // all.
            val snapView = snapRecyclerView.snapHelper.findSnapView(snapRecyclerView.layoutManager) ?: return
            // pos is null when the layout manager is missing, so onSnappedViewSelected can receive
            // a null position.
            val pos = snapRecyclerView.layoutManager?.getPosition(snapView)
            snapRecyclerView.snapHelperListener?.onSnappedViewSelected(pos)
        }
    }
}
