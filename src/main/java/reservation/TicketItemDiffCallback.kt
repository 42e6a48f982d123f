package reservation

import androidx.recyclerview.widget.DiffUtil
import binding.BindableItem

/**
 * Diffs the cards of the ticket tab (ReservationViewModel tab 0): the same card when both carry
 * the same model id (else when they are equal); unchanged when equal.
 */
class TicketItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldId = (oldItem as? BindableItem)?.getModelId()
        val newId = (newItem as? BindableItem)?.getModelId()
        return if (oldId != null && newId != null) oldId == newId else oldItem == newItem
    }

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
