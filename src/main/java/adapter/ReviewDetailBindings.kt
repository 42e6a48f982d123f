package adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.bindViewState
import app.list.DiffListManager

/**
 * Shows the review detail's content cards ([contentList]) in this list through the shared view
 * state adapter, as the other DiffListManager lists are bound.
 */
fun RecyclerView.reviewDetailViewBindings(contentList: DiffListManager) = bindViewState(contentList)
