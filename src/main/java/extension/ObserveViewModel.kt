package extension

import androidx.viewpager2.widget.ViewPager2
import app.binding.adapters.submitItems
import app.list.ItemListController

/** Hands the view model's page list to this pager's adapter (as the binding adapters do). */
fun ViewPager2.observeViewModel(controller: ItemListController) = submitItems(this, controller)
