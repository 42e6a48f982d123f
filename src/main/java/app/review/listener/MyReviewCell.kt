/*
 * Bindable cell wrapping one WriteReviewContent with two callbacks, detail and event click, that
 * each receive that same content; it has no model id and a fixed layout.
 */
package app.review.listener

import reservation.ClickActionDispatcher
import androidx.annotation.LayoutRes
import binding.BindableItem
import jalvitro.mobile.domain.model.review.WriteReviewContent
import app.review.SearchActionForwarder

data class MyReviewCell(
	val item: WriteReviewContent,
	val onClickDetail: (WriteReviewContent) -> Unit,
	val onClickEvent: (WriteReviewContent) -> Unit
) : BindableItem {
	override fun getModelId(): Long? = null
	override fun bindingVariableId(): Int = 53

	@LayoutRes override fun layoutId(): Int = 2131558847

	override fun requireExecutePendingBindings(): Boolean = false
}
