/*
 * Builds the optional recent-events home card from a dynamic model. Each event becomes an
 * extra-large horizontal cell, and the cells go into a diff list inside a HomeRecentCard with
 * fixed paddings. The callback triple supplies the cell click, the scrap click and the "more"
 * click, in that order.
 */
package app.home.cards

import androidx.recyclerview.widget.RecyclerView
import app.holder.CardCallbacks
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import app.list.DiffListManager
import app.ui.cell.EventXLargeHorizontalCell
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.model.common.HashDiffItemCallback

class RecommendRecentEventsBuilder(
    model: DynamicModel.RecommendRecentEvent,
    val loginRequiredState: LoginRequiredState,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val attributionKeys: AttributionKeys,
    val callback: CardCallbacks<(EventContentModel) -> Unit, (EventContentModel) -> Unit, (Any?) -> Unit>
) {
    /**
     * Stays null when the model has no events, so callers must check it before use.
     */
    var card: HomeRecentCard? = null

    init {
        if (model.events.isNotEmpty()) {
            val cells = model.events.map { event ->
                EventXLargeHorizontalCell(
                    item = event,
                    onClick = callback.first,
                    hasAccessToken = this.loginRequiredState.hasAccessToken,
                    attributionKeys = attributionKeys,
                    onClickScrap = { callback.second(event) }
                )
            }
            card = HomeRecentCard(
                // The id is derived from the first three cells only
                modelId = DynamicModel.FastlaneFooter.createId(model, cells.take(3).sumOf { it.item.hashCode() }),
                title = model.titleComponent.title,
                campaign = model.campaign,
                submittable = DiffListManager(HashDiffItemCallback<Any>()).apply { submitList(cells, null) },
                cardPaddingModel = CardPaddingModel(top = CardPadding.Padding24, bottom = CardPadding.Padding24),
                padding = CardPadding.Padding6,
                recycledViewPool = recycledViewPool,
                onClickMore = callback.third
            )
        }
    }
}
