/*
 * Card model for the events that belong to trouble tags, holding an event list manager, card
 * padding and a shared view pool for one layout.
 */
package app.home.cards

import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import app.list.DiffListManager
import ui.targets.RecyclerViewStateModel

data class TroubleTagEventsCard(
    @get:JvmName("modelIdValue") val modelId: Long?,
    val submittable: DiffListManager,
    val cardPaddingModel: CardPaddingModel,
    val recycledViewPool: RecyclerView.RecycledViewPool,
) : RecyclerViewStateModel() {
    /**
     * The id comes from the constructor, and JvmName on the property getter keeps it apart from
     * this override.
     */
    override fun getModelId(): Long? = modelId

    override fun layoutId() = 2131558724

    override fun targetViewIds() = listOf(2131363435)

    override fun bindingVariableId() = 53
}
