package bindingadapter

import androidx.viewpager2.widget.ViewPager2
import app.list.ItemListController
import app.viewstate.ViewStateBinder
import app.viewstate.bindPagerAdapter as bindPagerItems

/** Shows the containers of [items] as this pager's pages (the timeline screen's two tabs). */
fun ViewPager2.bindPagerAdapter(items: ItemListController?) = ViewStateBinder.bindPagerItems(this, items)
