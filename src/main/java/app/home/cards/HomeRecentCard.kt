/*
 * Describes a home card that shows a horizontal list of recent items. It names its layout and the
 * one target view that hosts the list, and carries the diff list, paddings, shared view pool and
 * "more" handler that the binding reads.
 */
package app.home.cards

import jalvitro.mobile.R
import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import app.ui.actions.HomeActionHandler
import ui.targets.RecyclerViewStateModel
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel

data class HomeRecentCard(
    private val modelId: Long?,
    val title: String,
    val campaign: String,
    val submittable: DiffListManager,
    val cardPaddingModel: CardPaddingModel,
    val padding: CardPadding,
    val recycledViewPool: RecyclerView.RecycledViewPool,
    val onClickMore: (Any?) -> Unit
) : RecyclerViewStateModel() {
    override fun getModelId(): Long? = modelId

    override fun layoutId(): Int = R.layout.card_recent

    override fun targetViewIds(): List<Int> = listOf(R.id.listHorizontal)

    override fun bindingVariableId(): Int? = 53
}
