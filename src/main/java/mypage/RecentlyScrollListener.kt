package mypage

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mypage.EventListViewModel
import jalvitro.mobile.ui.screen.my.RecentlyFragment

/**
 * Reports the recently viewed list's visible item range to the screen's view model on every
 * scroll, which logs impressions for the items shown.
 */
class RecentlyScrollListener(private val fragment: RecentlyFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        // NO_POSITION (-1) means nothing is laid out yet.
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return
        (fragment.viewModel as EventListViewModel).onVisibleRangeChanged(first..last)
    }
}
