package app.home.cards

import app.callbacks.TreatmentFocusCallbacks
import app.list.DiffListManager
import app.ui.actions.DynamicModelActionLambda
import jalvitro.mobile.domain.model.ui.event.EventContentModel

/**
 * The home view model's click action for the treatment-focus event cards (DynamicModelActionLambda
 * kind 11: the section's event-click attribution and click log), which HomeViewModel sets on the
 * callbacks before it builds the presenter.
 */
val TreatmentFocusCallbacks.dynamicModelAction: DynamicModelActionLambda
    get() = onEventCardClick as DynamicModelActionLambda

/** The card-click handler of the treatment-focus event cells (TreatmentFocusPresenter.buildEventCards). */
val TreatmentFocusCallbacks.cardClickHandler: TreatmentFocusCardClickHandler
    get() = TreatmentFocusCardClickHandler

/**
 * No evidence beyond TreatmentFocusPresenter of what a card click does besides the cell's action:
 * it runs [dynamicModelAction] with the tapped event.
 */
object TreatmentFocusCardClickHandler {
    fun onCardClick(eventTemplate: EventContentModel, dynamicModelAction: DynamicModelActionLambda) {
        dynamicModelAction.invoke(eventTemplate)
    }
}

/**
 * TreatmentCounselingLoader scrolls the QA list back to [position] after a new list is committed.
 * The manager holds only its adapter, no view; no evidence beyond that loader: the row at
 * [position] is re-bound through the adapter, when the list has one.
 */
fun DiffListManager.scrollToPosition(position: Int) {
    if (position < currentList().size) notifyItemChanged(position)
}
