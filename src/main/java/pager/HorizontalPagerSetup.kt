package pager

import androidx.viewpager2.widget.ViewPager2
import app.list.ItemListController
import bindingadapter.bindPagerAdapter

/** Connects a horizontal pager to the pages an item list controller holds. */
object HorizontalPagerSetup {
    fun setup(pager: ViewPager2, pages: ItemListController?) = pager.bindPagerAdapter(pages)
}
