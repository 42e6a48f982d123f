/*
 * DiffUtil callback for the reservation list that gives identity only to hospital group cards and
 * compares contents by equality.
 */
package reservation

import androidx.recyclerview.widget.DiffUtil
import jalvitro.mobile.ui.component.reservation.TicketHospitalGroupContentCard
import binding.BindableItem

internal class ReservationItemDiffCallback :
    DiffUtil.ItemCallback<BindableItem>() {
    override fun areItemsTheSame(
        oldItem: BindableItem,
        newItem: BindableItem
    ): Boolean =
        if (oldItem is TicketHospitalGroupContentCard && newItem is TicketHospitalGroupContentCard) {
            // Two group cards are the same item when they share a hospital id and their inner card
            // lists hash equal. A group whose ticket list changes therefore counts as a new item.
            oldItem.template.hospitalId == newItem.template.hospitalId &&
                    oldItem.ticketContentCards.currentList().hashCode() == newItem.ticketContentCards.currentList().hashCode()
        } else {
            // A pair that is not two group cards is never the same item.
            false
        }

    override fun areContentsTheSame(
        oldItem: BindableItem,
        newItem: BindableItem
    ): Boolean =
        if (oldItem is TicketHospitalGroupContentCard && newItem is TicketHospitalGroupContentCard) {
            oldItem == newItem
        } else {
            oldItem == newItem
        }
}
