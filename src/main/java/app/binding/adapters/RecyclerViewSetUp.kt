@file:JvmName("RecyclerViewUtils")
@file:JvmMultifileClass
package app.binding.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.SavedStateListAdapter

/**
 * A list of bindable items set up once (FilterSheetBinding's filter groups): a vertical layout and
 * an item adapter that list holders (DiffListAdapter / DiffListManager) can submit to.
 */
fun setUp(view: RecyclerView) {
    if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
    if (view.adapter == null) view.adapter = SavedStateListAdapter()
}
