package extensions

import adapters.bindPagerItems
import androidx.viewpager2.widget.ViewPager2
import app.list.ItemListController
import views.ViewHolders.viewHolderContainer

/** Shows the pages [state] holds (one cell per page) with the shared data binding holders. */
fun ViewPager2.setupObservingState(state: ItemListController) =
    bindPagerItems(this, state, viewHolderContainer, false, null, null)
