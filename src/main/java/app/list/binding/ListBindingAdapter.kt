package app.list.binding

import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.submitItems
import app.list.DiffListManager

/**
 * Binding adapters for lists fed by a view state.
 */
object ListBindingAdapter {

    /** Puts the list of [viewState] into [view]'s adapter; a null state leaves the list as it is. */
    @JvmStatic
    fun bindViewState(view: RecyclerView, viewState: DiffListManager?) = submitItems(view, viewState)
}
