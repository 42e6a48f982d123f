package app.home.cards

import app.devtools.ActionRunner
import app.list.DiffListManager
import app.ui.cell.EventMediumVerticalCellWithBorderCell
import binding.BindableItem
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import androidx.databinding.ViewDataBinding.IncludedLayouts

class HospitalFocusBinder(
    private val model: DynamicModel.HospitalFocus,
    loginRequiredState: LoginRequiredState,
    attributionKeys: AttributionKeys,
    callback: IncludedLayouts
) {
    /**
     * Starts empty and is filled in init once the event cells are built.
     */
    val submittable: DiffListManager = DiffListManager(
        itemDiffCallback = ItemDiffCallback(),
        initList = emptyList<BindableItem>(),
        null
    )

    /**
     * Banner fields come straight from the hospital template and title component.
     */
    private val banner = HospitalBanner(
        image = model.hospitalTemplate.thumbnailImage,
        title = model.titleComponent.title,
        name = model.hospitalTemplate.name,
        hospitalDirection = model.hospitalTemplate.directions,
    )

    private val cardPaddingModel = CardPaddingModel(
        top = CardPadding.Padding24,
        bottom = CardPadding.Padding24
    )

    private val onHospitalClick = ActionRunner {
    }

    /**
     * No modelId is passed, so the card's id is null.
     */
    val hospitalCard = HomeHospitalFocusCard(
        banner = banner,
        submittable = submittable,
        cardPaddingModel = cardPaddingModel,
        onHospitalClick = onHospitalClick
    )

    /**
     * Runs after the property initializers above, in declaration order, so submittable and
     * hospitalCard already exist here.
     */
    init {
        // One cell per event. An empty events list submits an empty list.
        submittable.submitList(
            model.events.map { event ->
                EventMediumVerticalCellWithBorderCell(
                    event = event,
                    callback = callback.eventCallback,
                    hasAccessToken = loginRequiredState.hasAccessToken,
                    attributionKeys = attributionKeys,
                    onItemClick = {
                    },
                    4
                )
            },
            null
        )
    }
}
