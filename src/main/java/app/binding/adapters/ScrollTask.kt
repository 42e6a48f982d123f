/*
 * A Runnable that does one step, chosen by the action code, against target, with position as its
 * argument. The steps are: smooth-scroll a RecyclerView, change the page of a pager held in a
 * fragment's binding, drop an item from an ItemListController's adapter, or set an app bar's
 * offset. DispatchTask posts action 0 after a coarse jump. Casts are unchecked, and codes with no
 * branch do nothing.
 */
package app.binding.adapters

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AbstractTabPagerBinding
import app.ui.binding.HomeTabBinding
import app.ui.binding.FragmentRootExploreBinding
import app.ui.binding.RecyclerPagerBinding
import app.list.ItemListController
import app.list.adapter.ItemListAdapter
import com.google.android.material.appbar.AppBarLayout
import jalvitro.mobile.ui.root.ExploreRootFragment
import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment
import jalvitro.mobile.ui.screen.ai.timeline.TimelineListFragment
import jalvitro.mobile.ui.screen.home.ReviewFragment
import jalvitro.mobile.ui.screen.photo.PhotoViewFragment

class ScrollTask(private val position: Int, private val action: Int, private val target: Any?) : Runnable {
    override fun run() {
        val position = position
        val target = target
        when (action) {
            // Negative positions are skipped; only positions below itemCount
            // scroll.
            0 -> if (position >= 0) {
                val view = target as RecyclerView
                val adapter = view.adapter
                // For example, with 10 items, positions 0 to 9 scroll and 10 does not.
                if (adapter != null && adapter.itemCount > position) {
                    view.smoothScrollToPosition(position)
                }
            }
            1 -> {
                ((target as ReviewFragment).binding as RecyclerPagerBinding).pager.setCurrentItem(position)
            }
            // The items are updated before notifyItemRemoved so that the adapter's count already
            // matches the removal. This is skipped when there is no adapter.
            2 -> {
                val myState = target as ItemListController
                val adapterBase = myState.adapter
                if (adapterBase != null) {
                    (adapterBase as ItemListAdapter).setItems(myState.items)
                    (adapterBase as ItemListAdapter).notifyItemRemoved(position)
                }
            }
            // Passing false switches the page without the slide animation.
            3 -> {
                ((target as PhotoViewFragment).binding as app.ui.binding.TransparentTitleListBinding).mPager.setCurrentItem(position, false)
            }
            5 -> {
                ((target as ExploreRootFragment).binding as FragmentRootExploreBinding).pager.setCurrentItem(position)
            }
            // Here position is used as a pixel offset for the app bar. If the behavior is not an
            // AppBarLayout.Behavior, nothing happens.
            6 -> {
                (((target as AnalysesResultFragment).binding as HomeTabBinding).appBar.layoutParams as CoordinatorLayout.LayoutParams).run {
                    (behavior as? AppBarLayout.Behavior)?.run {
                        // Apply the offset directly, or keep it until the offset helper exists
                        setTopAndBottomOffset(position)
                    }
                }
            }
            8 -> {
                ((target as TimelineListFragment).binding as AbstractTabPagerBinding).viewPager.setCurrentItem(position)
            }
        }
    }
}
