/*
 * Card that holds a nested ItemListAdapter for the detail result layout. The layout can bind to it
 * under BR.viewModel and fill it later.
 */
package app.analyses

import com.melvotra.sdk.BR
import jalvitro.mobile.R
import binding.BindableItem
import app.adapter.ItemListAdapter
import app.home.cards.ItemDiffCallback

data class AnalysesDetailResultFragmentCard(
    val submittable: ItemListAdapter =
        ItemListAdapter(ItemDiffCallback()).apply { submitList(emptyList(), null) },
) : BindableItem {
    override fun getModelId(): Long? = null

    override fun bindingVariableId(): Int? = BR.viewModel

    override fun layoutId(): Int = R.layout.card_analyses_detail_result

    override fun requireExecutePendingBindings(): Boolean = false
}
