/*
 * Builds the home coupon section by turning each event in the model into an extra-large horizontal
 * cell. The cells go into one list manager, which the coupon card holds as well. The card is built
 * first, while that list is still empty, and the init block then fills it, so the card shows the
 * cells through the same manager.
 */
package app.home.cards

import jalvitro.mobile.model.common.HashDiffItemCallback as ModelDiffCallback
import androidx.recyclerview.widget.RecyclerView
import app.delegate.EventClickCallbacks as CallbackHolder
import app.list.DiffListManager as ListManager
import app.ui.cell.EventXXLargeHorizontalCell
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel

class HomeCouponSection(
    model: DynamicModel.HospitalCouponEvents,
    private val loginRequiredState: LoginRequiredState,
    recycledViewPool: RecyclerView.RecycledViewPool,
    private val attributionKeys: AttributionKeys,
    val callback: CallbackHolder
) {
    /**
     * It starts empty so the card below can take it before any cells exist.
     */
    val submittable: ListManager = ListManager(ModelDiffCallback()).apply { submitList(emptyList(), null) }

    val couponCard = HomeHospitalCouponEventCard(
        modelId = model.id,
        title = model.titleComponent.title,
        description = model.titleComponent.subTitle,
        submittable = submittable,
        cardPaddingModel = CardPaddingModel(top = CardPadding.Padding24, start = CardPadding.Padding24),
        recycledViewPool = recycledViewPool
    )

    init {
        // Every cell shares callback.onEvent, but its attribute listener captures its own event
        // and passes it along with the section's attribution keys.
        val cells = model.events.map { event ->
            EventXXLargeHorizontalCell(
                eventName = event,
                listener = callback.onEvent,
                loginRequired = loginRequiredState.hasAccessToken,
                attributionKeys = attributionKeys,
                attributeViewListener = {
                    callback.onAttributeListener.onEvent(attributionKeys, event)
                }
            )
        }
        submittable.submitList(cells, null)

        // the first two cells are sliced, the result is not used
        runCatching { cells.slice(0..1) }.getOrNull()
    }
}
