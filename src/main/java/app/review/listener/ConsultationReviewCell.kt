/*
 * Bindable list cell for one consultation that carries its UI model, an event click handler and a
 * review callback taking a nullable model, with a fixed layout.
 */
package app.review.listener

import androidx.annotation.LayoutRes
import binding.BindableItem
import app.consultation.viewmodel.ConsultationEventClickHandler
import jalvitro.mobile.domain.model.ui.my.ConsultationUiModel

data class ConsultationReviewCell(
	val uiModel: ConsultationUiModel,
	val onClickEvent: ConsultationEventClickHandler,
	val onClickReview: (ConsultationUiModel?) -> Unit
) : BindableItem {
	/**
	 * Returns null, so, unlike the option cards, this cell gives no model id.
	 */
	override fun getModelId(): Long? = null
	override fun bindingVariableId(): Int = 53

	@LayoutRes override fun layoutId(): Int = 2131558805

	override fun requireExecutePendingBindings(): Boolean = false
}
