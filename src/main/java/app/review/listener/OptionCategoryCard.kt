/*
 * Bindable option category entry with its own id, a parent id, name and selection flag, whose
 * click callback receives the card itself.
 */
package app.review.listener

import androidx.annotation.LayoutRes
import binding.BindableItem
import kotlin.jvm.functions.Function1

data class OptionCategoryCard(
	val id: Long,
	val parentId: Long,
	val name: String,
	val isSelected: Boolean,
	val onClick: Function1<OptionCategoryCard, Unit>,
) : BindableItem {
	/**
	 * The category id doubles as the model id.
	 */
	override fun getModelId(): Long = id
	override fun bindingVariableId(): Int = 38

	@LayoutRes override fun layoutId(): Int = 2131558754

	override fun requireExecutePendingBindings(): Boolean = false
}
