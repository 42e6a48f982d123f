/*
 * Runs one of several view-model actions on the password screen, chosen by the kind passed at
 * construction; every branch returns Unit.
 */
package app.card.ui;

import app.dialog.EventBus;
import app.dialog.EventChannel;
import app.dialog.MoveAction;
import app.core.BundleFactory;

import jalvitro.mobile.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardScreenAction implements Function0 {
    public final int kind;
    public final PasswordViewModel owner;

    public CardScreenAction(PasswordViewModel passwordViewModel, int i) {
        this.kind = i;
        this.owner = passwordViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 both only hide the loading indicator.
            case 0:
                this.owner.hideLoading();
                return Unit.INSTANCE;
            case 1:
                this.owner.hideLoading();
                return Unit.INSTANCE;
            case 2:
                // Signals that login is required, then posts a navigation event to the card
                // management destination with cardViewType set to UPDATE.
                this.owner.emitLoginRequired();
                EventChannel eventChannel = EventBus.INSTANCE;
                eventChannel.post(new MoveAction(R.id.action_card_manage, BundleFactory.bundleOf(new Pair[]{new Pair("cardViewType", CardViewType.UPDATE)})));
                return Unit.INSTANCE;
            default:
                PasswordViewModel passwordViewModel = this.owner;
                // Selection is set back to position 0 before reset runs.
                passwordViewModel.setSelectedPosition(0);
                passwordViewModel.reset();
                return Unit.INSTANCE;
        }
    }
}
