/*
 * Runs one of two fixed actions for the analyses loading screen when called as a no-argument
 * Kotlin function, picked by the action code given at construction. Code 0 records a close
 * attribution event and then leaves the screen. Every other code dismisses the dialog resolved for
 * the fragment.
 */
package app.analyses.loading;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.ui.screen.ai.analysesloading.AnalysesLoadingFragment;

import dialoghost.DialogHostResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnalysesLoadingCallback
       implements Function0<Unit> {
    public final int action;
    public final AnalysesLoadingFragment fragment;

    public AnalysesLoadingCallback(AnalysesLoadingFragment analysesLoadingFragment, int i) {
        this.action = i;
        this.fragment = analysesLoadingFragment;
    }

    @Override
    public final Unit invoke() {
        AnalysesLoadingFragment analysesLoadingFragment = this.fragment;
        // Only 0 closes the screen, and it tracks the event before popping. Any other code,
        // negative ones included, falls to the dismiss branch.
        switch (this.action) {
            case 0:
                analysesLoadingFragment.getNavigator().trackAttributionAction(AttributionKeys.LAP_AnalysisInProgressClose);
                AnalysesLoadingFragment.popBackStackSafely(analysesLoadingFragment);
                return Unit.INSTANCE;
            default:
                DialogHostResolver.resolve(analysesLoadingFragment).dismiss();
                return Unit.INSTANCE;
        }
    }
}
