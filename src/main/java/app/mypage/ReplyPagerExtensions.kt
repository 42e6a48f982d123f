package app.mypage

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.listsheet.ListBottomSheetFragment
import app.ui.binding.TabPagerBinding
import app.viewstate.ViewStateBinder

/** The reply screen's pager (fragment_sc_014_list's `pager`), as the reply collectors name it. */
internal val TabPagerBinding.vpReply: ViewPager2 get() = pager

/** Hands the items to the view's adapter (see app.binding.adapters.bindItems). */
internal fun ViewStateBinder.bindItems(view: View, items: Any?) = app.binding.adapters.bindItems(view, items)

/** The sheet's item listener, as the reply screen names it. */
internal var ListBottomSheetFragment.itemClickListener: app.ui.layout.ItemClickListener?
    get() = listener
    set(value) { listener = value }
