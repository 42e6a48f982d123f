package app.analyses

import com.melvotra.sdk.BR
import jalvitro.mobile.R
import binding.BindableItem
import app.adapter.ItemListAdapter
import app.home.cards.ItemDiffCallback

/**
 * Same shape as the detail result card, but inflates the recommend treatment fragment layout with
 * a nested adapter.
 */
data class AnalysesRecommendTreatmentFragmentCard(
    val submittable: ItemListAdapter =
        ItemListAdapter(ItemDiffCallback()).apply { submitList(emptyList(), null) },
) : BindableItem {
    override fun getModelId(): Long? = null

    override fun bindingVariableId(): Int? = BR.viewModel

    override fun layoutId(): Int = R.layout.analyses_recommend_treatment_fragment_card

    override fun requireExecutePendingBindings(): Boolean = false
}
