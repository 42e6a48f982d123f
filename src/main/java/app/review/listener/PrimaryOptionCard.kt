/*
 * Selectable primary option row that keeps a private event list seeded from its events list
 * manager and hands adding, building, all-selected checks and change notification to the
 * EventRowItem defaults. Selection changes go through withSelected, which returns a copy instead
 * of mutating.
 */
package app.review.listener

import app.list.DiffListManager
import app.home.cards.ItemDiffCallback
import binding.BindableItem
import java.util.ArrayList
import kotlin.jvm.functions.Function1

data class PrimaryOptionCard(
	override val id: Long,
	override val description: String,
	override val selected: Boolean,
	override val categoriesSubmittable: DiffListManager,
	override val eventsSubmittable: DiffListManager,
	override val onClick: (Long) -> Unit
) : EventRowItem {
	override fun getModelId(): Long? = id
	/**
	 * Declared in the body, so it is left out of equals, hashCode and copy; each new instance,
	 * copies included, refills it with only the BindableItem entries of its manager's current
	 * list.
	 */
	private var events: List<BindableItem> = eventsSubmittable.currentList().filterIsInstance<BindableItem>()

	init {
		// Runs after events is set, because property initializers and init blocks execute in
		// declaration order.
		notifyChanged()
	}

	override fun getEvents(): List<BindableItem> = events
	override fun setEvents(events: ArrayList<BindableItem>) {
		this.events = events
	}

	// checked / unchecked icon drawable
	override fun iconRes(): Int =
		if(selected) 2131165283
		else 2131165282

	override fun bindingVariableId(): Int = 38

	override fun layoutId(): Int = 2131558756

	override fun requireExecutePendingBindings(): Boolean = false

	override fun addEvent(event: BindableItem) =
		super.addEvent(event)

	override fun buildEvents(): ArrayList<BindableItem> =
		super.buildEvents()

	override fun withSelected(selected: Boolean): EventRowItem {
		// the copy gets its own list manager holding the current events
		val eventsCopy = DiffListManager(ItemDiffCallback())
		eventsCopy.submitList(events, null)
		// A plain copy() would give both rows the same DiffListManager instance; the copy's events
		// field is refilled from eventsCopy during construction.
		return copy(selected = selected, eventsSubmittable = eventsCopy)
	}

	override fun isAllSelected(): Boolean =
		super.isAllSelected()

	override fun notifyChanged() =
		super.notifyChanged()
}
