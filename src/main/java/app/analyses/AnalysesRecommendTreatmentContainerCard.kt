/*
 * Container card that holds an ItemListAdapter supplied by the caller. It has no default adapter,
 * so the caller owns the adapter and decides what it shows.
 */
package app.analyses

import com.melvotra.sdk.BR
import jalvitro.mobile.R
import binding.BindableItem
import app.adapter.ItemListAdapter

data class AnalysesRecommendTreatmentContainerCard(
    val submittable: ItemListAdapter
) : BindableItem {

    override fun getModelId(): Long? = null

    override fun bindingVariableId(): Int? = BR.viewModel

    override fun layoutId(): Int = R.layout.analyses_recommend_treatment_container_card

    override fun requireExecutePendingBindings(): Boolean = false
}
