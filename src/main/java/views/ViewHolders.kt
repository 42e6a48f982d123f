package views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.adapter.BindableViewHolder
import binding.BindableItem

/**
 * Shared view holder factories for lists of [BindableItem] rows.
 */
object ViewHolders {
    /**
     * Creates the holder for a row layout: the layout id is the view type, inflated with data
     * binding. A layout without data binding is inflated as a plain view and only shown.
     */
    @JvmField
    val viewHolderContainer: (ViewGroup, Int) -> BindableViewHolder = { parent, layoutId ->
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
        if (binding != null) {
            BindingViewHolder(binding)
        } else {
            BindingViewHolder(null, inflater.inflate(layoutId, parent, false))
        }
    }

    /** Makes a holder with [factory]; [lifecycleOwner], when given, is set on the row's binding. */
    fun <VH : BindableViewHolder> create(
        parent: ViewGroup,
        viewType: Int,
        factory: (ViewGroup, Int) -> VH,
        lifecycleOwner: LifecycleOwner?,
    ): VH {
        val holder = factory(parent, viewType)
        if (lifecycleOwner != null) {
            DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.lifecycleOwner = lifecycleOwner
        }
        return holder
    }

    /** Binds [item] and sends clicks on its target views to [onTargetViewClick], when given. */
    fun <T : BindableItem> bind(holder: BindableViewHolder, item: T, position: Int, onTargetViewClick: ((View, T) -> Unit)?) {
        holder.bind(item, position)
        val onClick = onTargetViewClick ?: return
        item.targetViewIds().forEach { id ->
            holder.itemView.findViewById<View>(id)?.setOnClickListener { view -> onClick(view, item) }
        }
    }

    /**
     * Sets each row into its binding variable; rows asking for it are bound at once instead of on
     * the next frame.
     */
    class BindingViewHolder(
        val binding: ViewDataBinding?,
        itemView: android.view.View = binding!!.root,
    ) : BindableViewHolder(itemView) {

        override fun bind(item: BindableItem, position: Int) {
            val binding = binding ?: return
            item.bindingVariableId()?.let { variableId ->
                check(binding.setVariable(variableId, item)) {
                    "The layout of ${item.javaClass.name} has no variable for it (id $variableId)."
                }
            }
            // Rows whose layout takes their position (variable 39: the review card's and category cell's
            // click handlers pass it on, the rank card shows it) get it too; other layouts ignore it.
            binding.setVariable(39, position)
            if (item.requireExecutePendingBindings()) {
                binding.executePendingBindings()
            }
        }
    }
}
