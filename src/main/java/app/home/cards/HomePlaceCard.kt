/*
 * Recycler list model for the home place card: submittable fills rvList2 inside its layout,
 * alongside a view pool and a padding model. It holds no click handler, and its model id comes
 * straight from the constructor.
 */
package app.home.cards

import jalvitro.mobile.R
import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import ui.targets.RecyclerViewStateModel

data class HomePlaceCard(
    @get:JvmName("modelIdValue") val modelId: Long?,
    val submittable: DiffListManager,
    val cardPaddingModel: CardPaddingModel,
    val recycledViewPool: RecyclerView.RecycledViewPool,
) : RecyclerViewStateModel() {

    override fun getModelId(): Long? = modelId

    override fun layoutId() = R.layout.go_ticket_home_cell_card_place

    override fun bindingVariableId(): Int? = 53

    override fun targetViewIds() = listOf(R.id.rvList2)
}
