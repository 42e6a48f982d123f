/*
 * Flow collector that turns each emitted Unit signal into a navigation step on the benefit
 * collection fragment. The branch number fixed at construction picks the step: 0 opens a tickets
 * URL through the fragment's toolbar, and any other value pops the back stack and navigates
 * elsewhere. Each emission finishes without suspending and returns Unit.
 */
package app.mypage;

import jalvitro.mobile.ui.screen.my.UsableBenefitCollectionFragment;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import dialoghost.DialogHostResolver;

public final class BenefitCollector implements FlowCollector {
    public final int branch;
    public final UsableBenefitCollectionFragment fragment;

    public BenefitCollector(UsableBenefitCollectionFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The emitted value is cast to Unit in both branches, so the flow must emit only Unit or
        // the cast throws ClassCastException.
        switch(this.branch) {
            case 0: {
                Unit unit = (Unit) value;
                this.fragment.getToolbar().openUrl("exampleapp://Tickets", true);
                return Unit.INSTANCE;
            }
            default: {
                Unit unit = (Unit) value;
                UsableBenefitCollectionFragment fragment = this.fragment;
                // Passing true pops the given destination as well as everything above it. That
                // happens before the navigate call on the next line, so the new destination is
                // pushed onto the shortened stack.
                DialogHostResolver.findNavController(fragment).popBackStack(2131363152, true);
                DialogHostResolver.findNavController(fragment).navigate(2131363115, null, null);
                return Unit.INSTANCE;
            }
        }
    }
}
