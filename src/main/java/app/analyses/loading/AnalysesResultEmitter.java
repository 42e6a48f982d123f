/*
 * Shared, stateless flow collector: for each item it posts a null bundle event through
 * TextCompatHelper and then finishes at once without suspending.
 */
package app.analyses.loading;

import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment;

import app.delegate.TextCompatHelper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AnalysesResultEmitter
       implements FlowCollector {
    public static final AnalysesResultEmitter instance = new AnalysesResultEmitter();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The item must be Unit or null, because any other type makes this cast throw
        // ClassCastException.
        Unit unit = (Unit) obj;
        int i = AnalysesResultFragment.DEFAULT_INDEX;
        TextCompatHelper.postBundleEvent(null);
        return Unit.INSTANCE;
    }
}
