/*
 * Bindable cell holding an option's name and price as ready-made strings, with no model id and a
 * fixed layout.
 */
package app.review.listener

import androidx.annotation.LayoutRes
import binding.BindableItem

data class EventOptionCell(
	val name: String,
	val price: String
) : BindableItem {
	override fun getModelId(): Long? = null
	override fun bindingVariableId(): Int = 38

	@LayoutRes override fun layoutId(): Int = 2131558820

	override fun requireExecutePendingBindings(): Boolean = false
}
