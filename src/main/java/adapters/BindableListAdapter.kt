package adapters

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindableViewHolder
import app.diff.ItemAdapter
import binding.BindableItem
import views.ViewHolders

/**
 * A list adapter for [BindableItem] rows: each row's layout is its view type, the holder made by
 * [viewHolderFactory] sets the row into its binding variable, and new lists are diffed with
 * [itemCallback] in the background. Lists come from a DiffListManager through [ItemAdapter].
 * [onTargetViewClick] gets clicks on a row's target views; [lifecycleOwner] is set on row bindings
 * so their LiveData updates.
 */
open class BindableListAdapter<T : BindableItem, VH : BindableViewHolder, C : DiffUtil.ItemCallback<T>>(
    val itemCallback: C,
    private val viewHolderFactory: (ViewGroup, Int) -> VH,
    private val onTargetViewClick: ((View, T) -> Unit)?,
    private val lifecycleOwner: LifecycleOwner?,
) : RecyclerView.Adapter<VH>(), ItemAdapter {

    private val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(itemCallback).build()
    )

    init {
        differ.addListListener { previousList, currentList -> onCurrentListChanged(previousList, currentList) }
    }

    /** The list shown now; a list being diffed shows only once the diff is done. */
    val currentList: List<T>
        get() = differ.currentList

    fun getItem(position: Int): T = differ.currentList[position]

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int = getItem(position).layoutId()

    override fun getItemId(position: Int): Long = getItem(position).modelId ?: RecyclerView.NO_ID

    /**
     * Without a [lifecycleOwner], the screen that shows the rows (its view-tree owner, as
     * app.adapter.BindableItemsAdapter takes it): rows observe their LiveData and flows for as long as it lives.
     */
    private var rowOwner: LifecycleOwner? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        rowOwner = parent.findViewTreeLifecycleOwner() ?: rowOwner
        return ViewHolders.create(parent, viewType, viewHolderFactory, lifecycleOwner)
    }

    /** The list showing the rows; given this adapter, it may not yet stand in the screen's views. */
    private var recyclerView: RecyclerView? = null

    // Shown again on a new view, the list takes that view's owner once it binds a row (rows from a shared pool may be bound
    // before one is made).
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    // The fallback owner is given once the row is bound, so the row's first bindings already have its item; a row from a
    // shared pool takes it in place of a destroyed view's owner, under which it would never bind again.
    override fun onBindViewHolder(holder: VH, position: Int) {
        rowOwner = recyclerView?.findViewTreeLifecycleOwner() ?: rowOwner
        ViewHolders.bind(holder, getItem(position), position, onTargetViewClick)
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.takeIf { lifecycleOwner == null && rowOwner != null }?.lifecycleOwner = rowOwner
    }

    /** Diffs [list] against the current one; null clears the list. */
    @Suppress("UNCHECKED_CAST")
    override fun submitList(list: List<Any>?, commitCallback: Runnable?) {
        differ.submitList(list as List<T>?, commitCallback)
    }

    /** Called once a submitted list is shown. */
    open fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
    }
}
