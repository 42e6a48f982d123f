/*
 * List cell for one opinion, built from a nullable doctor and a nullable comment. Unlike most
 * cards here, it is bound under BR.item.
 */
package app.analyses

import binding.BindableItem
import com.melvotra.sdk.BR
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.brisavel.AiDoctorUiModel

data class AnalysesOpinionCell(
    val doctor: AiDoctorUiModel?,
    val comment: String?,
) : BindableItem {
    override fun getModelId(): Long? = null

    override fun bindingVariableId(): Int? = BR.item

    override fun layoutId(): Int = R.layout.cell_analyses_result_opinion

    override fun requireExecutePendingBindings(): Boolean = false
}
