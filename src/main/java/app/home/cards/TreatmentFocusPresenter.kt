/*
 * Holds the dependencies of a treatment focus section and starts building its cards as soon as it
 * is created. The builder reads model, resourceManager and callback from this presenter, and calls
 * back into buildEventCards for each focus.
 */
package app.home.cards

import app.callbacks.TreatmentFocusCallbacks as TypeContext
import app.common.LocalizedStringResolver
import kotlinx.coroutines.CoroutineScope as ManagedCoroutineScope
import app.remoteconfig.UserSession
import app.ui.cell.EventMediumVerticalCell
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.template.TreatmentFocusTvTemplate
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import kotlinx.coroutines.async

class TreatmentFocusPresenter(
    coroutineScope: ManagedCoroutineScope,
    val resourceManager: LocalizedStringResolver,
    val preferenceManager: UserSession,
    val model: DynamicModel.TreatmentFocusTv,
    val attributionKeys: AttributionKeys,
    val callback: TypeContext,
) {

    /**
     * Starts in the given scope during construction, after the constructor properties are set.
     * Callers await this Deferred to get the card list, and any failure in building comes out when
     * it is awaited.
     */
    val items =
        coroutineScope.async {
            TreatmentFocusCardsBuilder(
                presenter = this@TreatmentFocusPresenter
            ).build()
        }

    suspend fun buildEventCards(
        treatmentFocus: TreatmentFocusTvTemplate
    ): List<EventMediumVerticalCell> {
        // Calls contentLoader with the focus id and turns each event into a vertical cell with
        // start padding 24. Login state is read once for each cell as it is built, and a click
        // passes the event and the shared dynamicModelAction to cardClickHandler.
        return callback.contentLoader(treatmentFocus.id).map { event ->
            EventMediumVerticalCell(
                eventTemplate = event,
                cardPaddingModel = CardPaddingModel(start = CardPadding.Padding24),
                dynamicModelAction = callback.dynamicModelAction,
                isLoggedIn = preferenceManager.isLoggedIn(),
                attributionKeys = attributionKeys,
                actionReturnsCard = {
                    callback.cardClickHandler.onCardClick(
                        eventTemplate = event,
                        dynamicModelAction = callback.dynamicModelAction
                    )
                }
            )
        }
    }
}
