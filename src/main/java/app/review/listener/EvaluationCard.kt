/*
 * Bindable card pairing a treatment evaluation keyword type with a DiffListManager for its items,
 * with no model id and a fixed layout and binding variable.
 */
package app.review.listener

import app.list.DiffListManager
import androidx.annotation.LayoutRes
import binding.BindableItem
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType

data class EvaluationCard(
	val keywordType: TreatmentEvaluationContentType.KeywordType,
	val submittable: DiffListManager
) : BindableItem {
	override fun getModelId(): Long? = null
	override fun bindingVariableId(): Int = 38

	@LayoutRes override fun layoutId(): Int = 2131558770

	override fun requireExecutePendingBindings(): Boolean = false
}
