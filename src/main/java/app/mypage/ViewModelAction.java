/*
 * No-argument action for the coupon view model, with three behaviours chosen by the branch number
 * fixed at construction. Branch 0 resets state, reloads both coupon lists and dispatches a dialog
 * event. Branch 1 only reloads both lists. Any other branch clears the input and signals that it
 * was cleared. Each path returns Unit.
 */
package app.mypage;

import jalvitro.mobile.model.component.InputModel;

import app.dialog.EventBus;
import app.navigation.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final int branch;
    public final CouponViewModel viewModel;

    public ViewModelAction(CouponViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch(this.branch) {
            case 0: {
                CouponViewModel viewModel = this.viewModel;
                // The state is reset before the reloads start, so they begin from a clean state.
                viewModel.resetState();
                viewModel.reloadCoupons();
                viewModel.loadRegisteredCoupons();
                // The dispatch is sent through the EventBus singleton after both reloads have been
                // requested.
                DialogHelper.dispatch(2131361935, null, EventBus.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                // A reload without the reset: the current state is left as it is.
                this.viewModel.reloadCoupons();
                this.viewModel.loadRegisteredCoupons();
                return Unit.INSTANCE;
            }
            default: {
                CouponViewModel viewModel = this.viewModel;
                // The same input-clearing steps that ShowListCoroutine runs. If the input model is
                // unset, clearing is skipped, but the cleared event still fires.
                InputModel value = viewModel.inputModel.getValue();
                if (value != null) {
                    value.clear();
                }
                Boolean cleared = Boolean.TRUE;
                viewModel.inputClearedEvent.setValue(cleared);
                return Unit.INSTANCE;
            }
        }
    }
}
