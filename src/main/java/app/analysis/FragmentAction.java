/*
 * Function0 that runs one of a fixed set of actions on an AnalysesResultFragment, chosen by the
 * $r8$classId given at construction. Ids 0 and 1 both call popBackStackTargets. Any other id
 * launches EnableStateUpdater in the view model scope of the fragment's navigator, so loading is
 * turned on asynchronously and invoke returns at once.
 */
package app.analysis;

import androidx.lifecycle.ViewModelKt;

import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment;

import app.tasks.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentAction implements Function0 {
    public final int $r8$classId;
    public final AnalysesResultFragment this$0;

    public FragmentAction(AnalysesResultFragment analysesResultFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = analysesResultFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        AnalysesResultFragment this$0 = this.this$0;
        switch (i) {
            case 0:
                int i2 = AnalysesResultFragment.$r8$clinit;
                this$0.popBackStackTargets();
                return Unit.INSTANCE;
            case 1:
                int i3 = AnalysesResultFragment.$r8$clinit;
                this$0.popBackStackTargets();
                return Unit.INSTANCE;
            default:
                int i4 = AnalysesResultFragment.$r8$clinit;
                BrisaVelViewModel navigator = this$0.getNavigator();
                // Fails with NullPointerException if getNavigator returned null, before anything
                // is launched.
                navigator.getClass();
                CoroutineLauncher.launch$default(ViewModelKt.getViewModelScope(navigator), null, null, new EnableStateUpdater(navigator, null), 3);
                return Unit.INSTANCE;
        }
    }
}
