package app.search2

import android.view.View
import android.widget.EditText
import app.binding.adapters.submitItems
import app.viewstate.ViewStateBinder
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.list.ItemListController
import app.ui.binding.SearchPagerBinding
import com.google.android.material.tabs.TabLayout

// Views of the search screen's binding (fragment_search maps to SearchActivityBinding, a
// SearchPagerBinding) under the names SearchStateCollector reads.

/** The result tabs. */
internal val ViewDataBinding.tlSearchResult: TabLayout get() = (this as SearchPagerBinding).tabs

/** The result pager. */
internal val ViewDataBinding.vp2SearchResult: ViewPager2 get() = (this as SearchPagerBinding).pager

/** The keyword input. */
internal fun ViewDataBinding.getInputField(): EditText = (this as SearchPagerBinding).inputField

/** The pages the controller holds, in page order. */
fun ItemListController.getItems(): ArrayList<Any> = items

/** Connects a list view to its list state (as the list binding adapters do). */
internal fun ViewStateBinder.bindList(view: View, items: Any?) = app.binding.adapters.bindList(view, items)

/** Connects the result pager to the page controller (as the list binding adapters do). */
internal fun ViewStateBinder.bindPager(view: View, items: Any?) = submitItems(view, items)
