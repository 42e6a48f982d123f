/*
 * Packs several click callbacks into one Function0, built from a view model and a numeric action
 * id. invoke switches on that id to show a dialog chosen by login state, to ask the view model to
 * emit its login-required event, or to log a yes or no attribution event first and then do one of
 * those. Every branch returns Unit, so the object can be passed where a Kotlin no-argument lambda
 * is expected.
 */
package reservation;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.ResponseProperty;
import jalvitro.mobile.domain.attribution.YesNoType;

import app.dialog.EventBus;
import app.navigation.DialogHelper;
import app.ui.AppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AttributionClickAction implements Function0 {
    /**
     * Selects the branch in invoke: ids 0 to 4 have their own cases and any other value falls to
     * default.
     */
    public final int actionId;
    public final ReservationInputViewModel viewModel;

    public AttributionClickAction(ReservationInputViewModel reservationInputViewModel, int i) {
        this.actionId = i;
        this.viewModel = reservationInputViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                ReservationInputViewModel reservationInputViewModel = this.viewModel;
                // The dialog resource depends on whether the preference manager reports a
                // logged-in user, and EventBus.INSTANCE is passed through to DialogHelper.show.
                DialogHelper.show(reservationInputViewModel.getPreferenceManager().isLoggedIn() ? 2131361930 : 2131361929, null, EventBus.INSTANCE);
                break;
            case 1:
                this.viewModel.emitLoginRequired();
                break;
            case 2:
                this.viewModel.emitLoginRequired();
                break;
            case 3:
                this.viewModel.emitLoginRequired();
                break;
            case 4:
                // Logs the click with a YES response before showing the same login-dependent
                // dialog as case 0.
                AppViewModel.logAttributionEvent$default(this.viewModel, AttributionKeys.MY_UserInfoNeedBeforeReservationClick, new ResponseProperty(YesNoType.YES.getValue()), null, false, false, 20);
                ReservationInputViewModel inputViewModel = this.viewModel;
                DialogHelper.show(inputViewModel.getPreferenceManager().isLoggedIn() ? 2131361930 : 2131361929, null, EventBus.INSTANCE);
                break;
            default:
                // Any id outside 0 to 4 lands here: it logs a NO response and then emits the
                // login-required event, as cases 1 to 3 do.
                AppViewModel.logAttributionEvent$default(this.viewModel, AttributionKeys.MY_UserInfoNeedBeforeReservationClick, new ResponseProperty(YesNoType.NO.getValue()), null, false, false, 20);
                this.viewModel.emitLoginRequired();
                break;
        }
        return Unit.INSTANCE;
    }
}
