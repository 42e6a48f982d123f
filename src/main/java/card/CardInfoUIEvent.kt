package card

import app.card.ui.AccountVerificationStep

/**
 * One-off events of the card password screen (CardPasswordFragment observes them on the view
 * model's password events). No evidence beyond CardPasswordFragment for other kinds.
 */
sealed class CardInfoUIEvent {
    /** The password step is complete; the screen closes with the step's name as its result. */
    data class CompleteClick(val cardVerificationStep: AccountVerificationStep) : CardInfoUIEvent()
}
