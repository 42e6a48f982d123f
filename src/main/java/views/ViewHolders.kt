package views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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
            if (item.requireExecutePendingBindings()) {
                binding.executePendingBindings()
            }
        }
    }
}
