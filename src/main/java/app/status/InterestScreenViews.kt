package app.status

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.BannerPagerBinding
import app.ui.binding.FilterPanelBinding

/** The home interest screen's page pager (the binding's pager), as InterestHomeEventCollector pages it. */
val BannerPagerBinding.mainViewPager: ViewPager2 get() = pager

/** The list of the my-interest screen's third section (its list view), InterestMyScrollSuspend's scroll target. */
val FilterPanelBinding.listView: RecyclerView get() = list

/** Scrolls to ([x], [y]); [smooth] animates the move. */
fun NestedScrollView.scrollTo(x: Int, y: Int, smooth: Boolean) {
    if (smooth) smoothScrollTo(x, y) else scrollTo(x, y)
}

/** Scrolls the content to the vertical offset [position] (no evidence beyond InterestMyScrollSuspend's type 0). */
fun NestedScrollView.scrollToPosition(position: Int) = scrollTo(0, position)
