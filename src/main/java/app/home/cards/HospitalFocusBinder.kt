/*
 * Turns a hospital focus model into a HomeHospitalFocusCard plus the event cells shown inside it.
 * Property initializers run in declaration order: the list manager starts empty, then the banner
 * and padding are built, then the card is created around that same manager. Only after that does
 * the init block submit one bordered event cell per model event. The callback triple is split by
 * position: first for hospital clicks, second given to each cell as its click, and third wrapped
 * per event for scrap.
 */
package app.home.cards

import app.holder.CardCallbacks
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import app.list.DiffListManager
import app.ui.cell.EventMediumVerticalCellWithBorderCell
import binding.BindableItem
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel

internal class HospitalFocusBinder(
    private val model: DynamicModel.HospitalFocus,
    loginRequiredState: LoginRequiredState,
    attributionKeys: AttributionKeys,
    callback: CardCallbacks<(Any?) -> Unit, (EventContentModel) -> Unit, (EventContentModel) -> Unit>
) {
    val submittable: DiffListManager = DiffListManager(ItemDiffCallback())
        .apply { submitList(emptyList<BindableItem>(), null) }

    private val banner = HospitalBanner(
        imageTemplate = model.hospitalTemplate.thumbnailImage,
        title = model.titleComponent.title,
        hospitalName = model.hospitalTemplate.name,
        hospitalDirections = model.hospitalTemplate.directions,
    )

    private val cardPaddingModel = CardPaddingModel(
        top = CardPadding.Padding24,
        bottom = CardPadding.Padding24
    )

    private val onHospitalClick = callback.first

    /**
     * No modelId is passed, so the card keeps the default null.
     */
    val hospitalCard = HomeHospitalFocusCard(
        banner = banner,
        submittable = submittable,
        cardPaddingModel = cardPaddingModel,
        onHospitalClick = onHospitalClick
    )

    init {
        submittable.submitList(
            model.events.map { event ->
                EventMediumVerticalCellWithBorderCell(
                    item = event,
                    onClick = callback.second,
                    hasAccessToken = loginRequiredState.hasAccessToken,
                    attributionKeys = attributionKeys,
                    onClickScrap = { callback.third(event) }
                )
            },
            null
        )
    }
}
