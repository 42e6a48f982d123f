/*
 * Binds an Int title as a tag cell and resolves it to an evaluation content type on request.
 */
package jalvitro.mobile.ui.component.review

import binding.BindableItem
import androidx.annotation.Keep
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType

@Keep
data class ReviewTagCell(
    val title: Int
) : BindableItem {
    override fun getModelId(): Long? = null

    override fun layoutId(): Int = 2131558815

    override fun requireExecutePendingBindings(): Boolean = false

    override fun bindingVariableId(): Int = 38

    /**
     * The result is nullable, so a title with no matching type gives null here.
     */
    fun findEvaluateType(): TreatmentEvaluationContentType? {
        return TreatmentEvaluationContentType.findType(title)
    }
}
