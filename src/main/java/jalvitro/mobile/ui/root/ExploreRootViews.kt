package jalvitro.mobile.ui.root

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.adapters.submitItems
import app.ui.binding.FragmentRootExploreBinding

/*
 * The explore root views under the names ExploreRootFragment uses. The explore root binding
 * (FragmentRootExploreBinding) keeps them under other names: the tab list is the recycler view and the explore
 * pages are the pager.
 */
internal val FragmentRootExploreBinding.vpExplore: ViewPager2 get() = pager

internal val FragmentRootExploreBinding.rvExploreTab: RecyclerView get() = recyclerView

/** Gives the tab list its items (an adapter or a list for the current adapter). */
internal fun RecyclerView.bindItems(items: Any?) = submitItems(this, items)

/** Gives the pager its pages (an adapter or a list for the current adapter). */
internal fun ViewPager2.bindPages(items: Any?) = submitItems(this, items)
