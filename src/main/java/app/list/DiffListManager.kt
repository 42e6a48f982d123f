package app.list

import androidx.recyclerview.widget.DiffUtil
import app.threading.TaskExecutor
import app.diff.ItemAdapter

/**
 * [itemCallback] 으로 비교되는 리스트를 들고 있다가 연결된 어댑터에 제출한다.
 */
class DiffListManager(
    val itemCallback: DiffUtil.ItemCallback<Any>,
) {
    private var list: List<Any>? = null

    var listAdapter: ItemAdapter? = null
        private set

    private val executor: TaskExecutor = TaskExecutor(0)

    // 리스트가 아직 없으면 빈 리스트를 돌려준다.
    fun currentList(): List<Any> {
        return this.list ?: emptyList()
    }

    fun notifyItemChanged(position: Int) = scheduleSubmit(position)

    /**
     * This only notifies a change at position and submits no list.
     */
    fun scheduleSubmit(position: Int) {
        executor.execute {
            listAdapter?.notifyItemChanged(position)
        }
    }

    // 리스트는 바로 바꾸고, 어댑터 제출은 executor 에서 한다.
    fun submitList(newList: List<Any>?, commitCallback: Runnable? = null) {
        // currentList() reflects newList at once, before the adapter receives it.
        this.list = newList
        executor.execute {
            this.listAdapter?.submitList(newList, commitCallback)
        }
    }

    /**
     * 어댑터를 떼어낼 때는 이전 어댑터를 비우고, 새 어댑터에는 현재 리스트를 제출한다.
     */
    fun setListAdapter(listAdapter: ItemAdapter?) {
        if (listAdapter == null) {
            if (this.listAdapter != null) {
                (this.listAdapter as ItemAdapter).submitList(null, null)
            }
        } else {
            // A null list leaves the new adapter untouched instead of submitting null.
            if (this.list != null) {
                (listAdapter as ItemAdapter).submitList(this.list, null)
            }
        }
        this.listAdapter = listAdapter
    }

    fun dispatchRefresh() {
        executor.execute {
            // This resubmits whatever list is current when the task runs, not when it is called.
            this.listAdapter?.submitList(this.list, null)
        }
    }
}

/**
 * Takes a callback typed for the items (such as ItemCallback<BindableItem>) and lets callers name the
 * item type, as in `DiffListManager<Card>(callback)`; the list itself is untyped.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T> DiffListManager(callback: DiffUtil.ItemCallback<in T>): DiffListManager =
    DiffListManager(itemCallback = callback as DiffUtil.ItemCallback<Any>)
