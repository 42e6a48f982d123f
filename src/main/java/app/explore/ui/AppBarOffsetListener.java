/*
 * Reacts to AppBarLayout offset changes for one of two fragments, chosen by kind. Kind 0 treats
 * owner as ExploreThemeDetailFragment and stores in its view model whether the bar is not fully
 * collapsed. Any other kind treats owner as AnalysesResultFragment and publishes the raw offset
 * through its navigator. An offset of 0 is ignored in both branches.
 */
package app.explore.ui;

import com.google.android.material.appbar.AppBarLayout;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.logging.Logger2;
import app.ui.BaseToolbarFragment;
import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment;
import jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Selects the branch in onOffsetChanged and the type owner is cast to; a kind that does not
     * match the fragment throws ClassCastException there.
     */
    public final int kind;
    public final BaseToolbarFragment owner;

    public AppBarOffsetListener(BaseToolbarFragment baseToolbarFragment, int n) {
        this.kind = n;
        this.owner = baseToolbarFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int n) {
        BaseToolbarFragment baseToolbarFragment = this.owner;
        switch (this.kind) {
            case 0: {
                if (n != 0) {
                    // true unless the bar is scrolled by its whole range
                    boolean notFullyCollapsed = appBarLayout.getTotalScrollRange() != Math.abs(n);
                    Logger2.debug(new Object[0]);
                    MutableStateFlow state = ((ExploreThemeDetailFragment) baseToolbarFragment).getViewModel().getAppBarExpanded();
                    Object expected;
                    Object value;
                    // Rereads the value and retries until compareAndSet returns true, so a concurrent
                    // writer between read and write is not overwritten.
                    do {
                        expected = value = state.getValue();
                    } while (!state.compareAndSet(expected, notFullyCollapsed));
                }
                return;
            }
            default: {
                // Offset 0, the fully expanded position, is never published, so the flow keeps the
                // last nonzero offset.
                if (n != 0) {
                    MutableStateFlow offsetState = ((AnalysesResultFragment) (Object) baseToolbarFragment).getNavigator().getAppBarOffset();
                    offsetState.setValue(Integer.valueOf(n));
                }
                return;
            }
        }
    }
}
