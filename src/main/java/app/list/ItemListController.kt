package app.list

import androidx.recyclerview.widget.RecyclerView
import app.adapter.SettableItemsAdapter
import app.threading.TaskExecutor

/**
 * 아이템 리스트를 들고 있다가 연결된 어댑터에 넘겨주는 컨트롤러.
 */
class ItemListController {

    var adapter: RecyclerView.Adapter<*>? = null
    val items: ArrayList<Any> = ArrayList()
    val executor: TaskExecutor = TaskExecutor(0)

    // 어댑터를 떼어낼 때는 이전 어댑터를 빈 리스트로 비운다.
    fun setAdapter(adapter: SettableItemsAdapter?) {
        if (adapter == null) {
            if (this.adapter != null) {
                (this.adapter as SettableItemsAdapter).setItems(ArrayList())
            }
        } else {
            adapter.setItems(this.items)
        }
        this.adapter = adapter as RecyclerView.Adapter<*>?
    }

    /** Tells the adapter the items changed as a whole (rows were removed or replaced). */
    fun notifyChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun refresh() {
        // items.size is read when the executor runs the task, not at the call. With zero items the
        // range is empty.
        executor.execute {
            adapter?.notifyItemRangeChanged(0, this.items.size)
        }
    }
}
