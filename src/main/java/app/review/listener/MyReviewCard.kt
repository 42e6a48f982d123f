/*
 * Bindable card that groups a DiffListManager for its items, an EmptyContentCard, a LiveData
 * loading state of unspecified type and an ActionDispatcher for load-more requests, with no model
 * id.
 */
package app.review.listener

import app.list.DiffListManager
import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import binding.BindableItem
import jalvitro.mobile.ui.component.common.EmptyContentCard
import app.ui.host.ActionDispatcher

data class MyReviewCard(
	val submittable: DiffListManager,
	val emptyCard: EmptyContentCard,
	val loadingType: LiveData<*>,
	val onLoadMore: ActionDispatcher
) : BindableItem {
	override fun getModelId(): Long? = null
	override fun bindingVariableId(): Int = 53

	@LayoutRes override fun layoutId(): Int = 2131558751

	override fun requireExecutePendingBindings(): Boolean = false
}
