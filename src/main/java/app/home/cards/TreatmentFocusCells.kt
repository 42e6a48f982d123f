package app.home.cards

import app.bottomsheet.ClickActionLambda
import app.ui.actions.DynamicModelActionLambda
import app.ui.cell.EventMediumVerticalCell
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.enums.CardPaddingModel

/**
 * An event cell of the treatment-focus section, in the named form TreatmentFocusPresenter builds
 * it with: the card tap is [dynamicModelAction]; the scrap tap is this presenter's scrap handler
 * (ClickActionLambda kind 10, bound to the event). [actionReturnsCard] has no slot on the cell
 * (its card tap is [dynamicModelAction]).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TreatmentFocusPresenter.EventMediumVerticalCell(
    eventTemplate: EventContentModel,
    cardPaddingModel: CardPaddingModel,
    dynamicModelAction: DynamicModelActionLambda,
    isLoggedIn: Boolean,
    attributionKeys: AttributionKeys?,
    actionReturnsCard: () -> Unit,
): EventMediumVerticalCell = app.ui.cell.EventMediumVerticalCell(
    eventTemplate,
    cardPaddingModel,
    dynamicModelAction,
    isLoggedIn,
    attributionKeys,
    ClickActionLambda(10, this, eventTemplate),
)
