package app.review.listener

import app.list.DiffListManager
import app.home.cards.ItemDiffCallback
import java.util.ArrayList
import kotlin.jvm.functions.Function1

data class PrimaryOptionCard(
	override val id: Long,
	override val description: String,
	override val selected: Boolean,
	val categoriesSubmittable: DiffListManager,
	val eventsSubmittable: DiffListManager,
	override val onClick: Function1<PrimaryOptionCard, Unit>
) : EventRowItem {
	override val modelId: Long = id
	/**
	 * Snapshot taken at construction; setEvents replaces only this list and never updates
	 * eventsSubmittable.
	 */
	private var events: List<OptionContentsCard> = eventsSubmittable.currentList()

	init {
		// Must stay below the events initializer, since initializers run in declaration order.
		notifyChanged()
	}

	override fun getEvents(): List<OptionContentsCard> = events
	override fun setEvents(events: ArrayList<OptionContentsCard>) {
		this.events = events
	}
	override fun getEventsSubmittable(): DiffListManager = eventsSubmittable
	override fun getCategoriesSubmittable(): DiffListManager = categoriesSubmittable

	// checked / unchecked icon drawable
	override fun getIconRes(): Int =
		if(selected) 2131165283
		else 2131165282

	override fun bindingVariableId(): Int = 38

	override fun layoutId(): Int = 2131558756

	override fun requireExecutePendingBindings(): Boolean = false

	override fun addEvent(event: OptionContentsCard) =
		super.addEvent(event)

	override fun buildEvents(): ArrayList<OptionContentsCard> =
		super.buildEvents()

	/**
	 * A plain copy would share eventsSubmittable with the original card, so edits to one list
	 * would reach both.
	 */
	override fun copyWithSelected(selected: Boolean): EventRowItem {
		// the copy gets its own list manager holding the current events
		val eventsCopy = DiffListManager(ItemDiffCallback())
		eventsCopy.submitList(events, null)
		return copy(selected = selected, eventsSubmittable = eventsCopy)
	}

	override fun isAllSelected(): Boolean =
		super.isAllSelected()

	override fun notifyChanged() =
		super.notifyChanged()
}
