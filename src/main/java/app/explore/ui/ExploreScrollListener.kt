/*
 * After each scroll, reports the list's position to the fragment's view model. It reports the last
 * visible item position, or 0 when the list sits at its very top.
 */
package app.explore.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AppBarListBinding
import jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment

class ExploreScrollListener(
    private val fragment: ExploreThemeDetailFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = (fragment.binding as AppBarListBinding).rvContents.layoutManager as LinearLayoutManager
        val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // A value of -1 means no item is visible, for example in an empty list, so nothing is
        // reported.
        if (findLastVisibleItemPosition > -1) {
            if (recyclerView.computeVerticalScrollOffset() == 0) {
                fragment.viewModel.onScrollPositionChanged(0)
            } else {
                fragment.viewModel.onScrollPositionChanged(findLastVisibleItemPosition)
            }
        }
    }
}
