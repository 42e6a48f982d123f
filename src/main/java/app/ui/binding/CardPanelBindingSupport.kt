package app.ui.binding

import app.bridge.DispatchHolder
import app.card.ui.CardInfoViewModel
import jalvitro.mobile.custom.BoxGroup
import jalvitro.mobile.model.component.CardModel

// Members CardPanelBinding (fragment_agreement_card) reads from the card agreement screen's model.

/** The card list model the screen observes. */
internal val CardInfoViewModel.cardListModelSource
    get() = cardListModel

/** The listener each BoxGroup reports to: BoxGroup reads it back as a DispatchHolder around this view model. */
internal val CardInfoViewModel.boxListener: DispatchHolder
    get() = DispatchHolder(this, 0)

/** Whether every agreement is checked (CardModel.getCheck). */
internal val CardModel.check: Boolean
    get() = getCheck()

internal fun BoxGroup.setCheck(checked: Boolean) {
    check = checked
}

internal fun BoxGroup.setListener(listener: DispatchHolder?) {
    this.listener = listener
}
