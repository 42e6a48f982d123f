package jalvitro.mobile.ui.screen.my

import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.submitItems
import app.viewstate.ViewStateBinder

/**
 * Hands a list source (an ItemListController, a DiffListManager or a plain list) to the adapter the
 * layout gave [recyclerView]; the my-page screens call it as ViewStateBinder.bindRecyclerAdapter.
 */
fun ViewStateBinder.bindRecyclerAdapter(recyclerView: RecyclerView, items: Any?) =
    submitItems(recyclerView, items)
