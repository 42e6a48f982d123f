package listbinding

import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.submitItems
import app.list.DiffListManager
import app.list.ItemListController

/** A list's items from its state holder, as MultiLayoutBinding binds them (app.binding.adapters' submitItems). */
object ListBindings {
    @JvmStatic
    fun bindState(view: RecyclerView, state: ItemListController?) = submitItems(view, state)

    @JvmStatic
    fun bindSubmittable(view: RecyclerView, submittable: DiffListManager?) = submitItems(view, submittable)
}
