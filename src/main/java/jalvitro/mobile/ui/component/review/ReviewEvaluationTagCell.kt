/*
 * Tag cell for a bound list that pairs a keyword type and title with an evaluation content code, a
 * mutable check flag and a tap callback.
 */
package jalvitro.mobile.ui.component.review

import binding.BindableItem
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData as V_2
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType

@Keep
data class ReviewEvaluationTagCell(
        val type: TreatmentEvaluationContentType.KeywordType,
        val title: String,
        val code: TreatmentEvaluationContentType,
        val isCheck: V_2<Boolean>,
        val onClickTag: (ReviewEvaluationTagCell) -> Unit) : BindableItem {
    override fun bindingVariableId(): Int = 38

    override fun getModelId(): Long? = null

    override fun layoutId(): Int = R.layout.cell_review_evaluation_tag

    override fun requireExecutePendingBindings(): Boolean = false

    /**
     * Looks the code up again by its enum name, so the result is nullable even though code itself
     * is non-null.
     */
    fun findEvaluateType(): TreatmentEvaluationContentType? = TreatmentEvaluationContentType.findType(code.name)
}
