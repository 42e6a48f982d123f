package app.review.listener

import app.list.DiffListManager
import binding.BindableItem

/**
 * An option group row of the option selector (primary or secondary card). Clicking it reports its
 * id; the selected row is the expanded one and shows its option cards. Rows are never changed in
 * place: withSelected gives a copy.
 */
interface EventRowItem : BindableItem {
    val id: Long
    val description: String
    val selected: Boolean
    /** Category chips above the options; null for rows without categories. */
    val categoriesSubmittable: DiffListManager?
    val eventsSubmittable: DiffListManager
    val onClick: ((Long) -> Unit)?

    /** Checked or unchecked box, after [selected]. */
    fun iconRes(): Int

    fun getEvents(): List<BindableItem>

    fun setEvents(events: ArrayList<BindableItem>)

    fun withSelected(selected: Boolean): EventRowItem

    /** Only the selected (expanded) row shows its options. */
    fun isSubListVisible(): Boolean = selected

    fun subItems(): DiffListManager = eventsSubmittable

    fun selectedSubItems(): DiffListManager? = categoriesSubmittable

    /** Appends one option card to the row's own list (the manager is updated by [notifyChanged]). */
    fun addEvent(event: BindableItem) {
        setEvents(buildEvents().apply { add(event) })
    }

    /** A fresh, mutable copy of the row's option cards. */
    fun buildEvents(): ArrayList<BindableItem> = ArrayList(getEvents())

    /** True when every option card of the row is selected. */
    fun isAllSelected(): Boolean =
        getEvents().all { it is OptionContentsCard && it.isSelected }

    /** Hands the row's current option cards to its list manager. */
    fun notifyChanged() {
        eventsSubmittable.submitList(getEvents(), null)
    }
}
