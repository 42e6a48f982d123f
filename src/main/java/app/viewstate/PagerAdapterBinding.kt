package app.viewstate

import adapters.bindPagerItems
import androidx.viewpager2.widget.ViewPager2
import app.list.ItemListController
import views.ViewHolders.viewHolderContainer

/**
 * Shows the cards of [items] as the pages of [pager] with the shared data binding holders, as the
 * photo viewer binds its pages.
 */
fun ViewStateBinder.bindPagerAdapter(pager: ViewPager2, items: ItemListController?) =
    bindPagerItems(pager, items, viewHolderContainer, false, null, null)
