/*
 * Bindable option entry wrapping a SalesProductTemplate with its id, parent id and flags for
 * primary option and selection; its click callback receives the card itself.
 */
package app.review.listener

import androidx.annotation.LayoutRes
import binding.BindableItem
import jalvitro.mobile.domain.model.template.SalesProductTemplate
import kotlin.jvm.functions.Function1

data class OptionContentsCard(
	val id: Long,
	val parentId: Long,
	val event: SalesProductTemplate,
	val isPrimaryOption: Boolean,
	val isSelected: Boolean,
	val onClick: Function1<OptionContentsCard, Unit>
) : BindableItem {
	/**
	 * The option id doubles as the model id.
	 */
	override fun getModelId(): Long = id
	override fun bindingVariableId(): Int = 38

	@LayoutRes override fun layoutId(): Int = 2131558755

	override fun requireExecutePendingBindings(): Boolean = false
}
