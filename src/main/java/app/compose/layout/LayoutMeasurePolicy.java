/*
 * Stateless measure policy that lays out the node at the width and height read from the packed
 * constraints value j, passing the shared BaseFragment.emptyPlacement block as its placement step.
 */
package app.compose.layout;

import app.compose.measure.LayoutPolicy;

import app.compose.node.BankListContinuation;
import androidx.compose.ui.node.LookaheadDelegate;

import app.compose.units.ToolbarBindingBase;

import java.util.List;

public final class LayoutMeasurePolicy implements LayoutPolicy {
    /**
     * Single shared instance; the policy keeps no fields, so one object serves every caller.
     */
    public static final LayoutMeasurePolicy instance = new LayoutMeasurePolicy();

    @Override
    public final BankListContinuation measure(LookaheadDelegate lookaheadDelegate, List list, long j) {
        return LookaheadDelegate.layout(lookaheadDelegate, ToolbarBindingBase.widthOf(j), ToolbarBindingBase.heightOf(j), BaseFragment.emptyPlacement);
    }
}
