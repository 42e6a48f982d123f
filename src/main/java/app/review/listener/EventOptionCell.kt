package app.review.listener

import jalvitro.mobile.R
import androidx.annotation.LayoutRes
import binding.BindableItem

/**
 * Price is taken as a String, so any formatting happens before construction.
 */
data class EventOptionCell(
	val name: String,
	val price: String
) : BindableItem {
	override fun getModelId(): Long? = null
	override fun bindingVariableId(): Int = 38

	@LayoutRes override fun layoutId(): Int = R.layout.cell_event_price

	override fun requireExecutePendingBindings(): Boolean = false
}
