/*
 * A selectable secondary row item whose checkbox icon follows selected, and which keeps its own
 * list of events. withSelected returns a copy with the new flag and a new DiffListManager filled
 * from the current events, so the copy does not share the original's manager.
 */
package app.review.listener

import app.list.DiffListManager
import app.home.cards.ItemDiffCallback
import binding.BindableItem
import com.melvotra.sdk.BR
import jalvitro.mobile.R

data class SecondaryOptionCard(
    override val id: Long,
    override val description: String,
    override val selected: Boolean,
    override val categoriesSubmittable: DiffListManager?,
    override val eventsSubmittable: DiffListManager,
    override val onClick: (Long) -> Unit
) : EventRowItem {
    override fun iconRes(): Int {
        // The focused checkbox is shown when the row is selected, and the normal one otherwise.
        return if (selected) R.drawable.ic_check_checkbox_focus else R.drawable.ic_check_checkbox_normal
    }

    override fun getModelId(): Long? = id
    /**
     * Read once at construction, keeping only BindableItem entries. It is not a constructor
     * property, so data-class equals, hashCode and copy ignore it, and each copy reads it again
     * from the manager it is given.
     */
    private var events: List<BindableItem> = eventsSubmittable.currentList().filterIsInstance<BindableItem>()
    override fun getEvents(): List<BindableItem> = events
    /**
     * Replaces only the local list; eventsSubmittable keeps its old contents.
     */
    override fun setEvents(events: ArrayList<BindableItem>) {
        this.events = events
    }

    override fun bindingVariableId(): Int? = BR.item

    override fun layoutId(): Int = R.layout.category_menu_secondary_row_item

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }

    override fun withSelected(selected: Boolean): EventRowItem {
        val currentList = events
        val diffCallback = ItemDiffCallback()
        val manager = DiffListManager(diffCallback)
        manager.submitList(currentList, null)
        return copy(
            selected = selected,
            eventsSubmittable = manager
        )
    }
}
