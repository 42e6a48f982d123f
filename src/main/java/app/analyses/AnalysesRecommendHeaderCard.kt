package app.analyses

import binding.BindableItem
import com.melvotra.sdk.BR
import jalvitro.mobile.R

/**
 * Header card for the recommendation section. It exposes only the doctor name to its layout
 * through BR.viewModel.
 */
data class AnalysesRecommendHeaderCard(
    val doctorName: String
) : BindableItem {
    override fun getModelId(): Long? = null

    override fun bindingVariableId(): Int? = BR.viewModel

    override fun layoutId(): Int = R.layout.analyses_recommend_header_card

    override fun requireExecutePendingBindings(): Boolean = false
}
