/*
 * Frame that resumes AnalysesResultFragment.collectResultsFlow. The incoming value goes into
 * result, the function is re-entered with this frame, and the caller always receives the suspended
 * marker.
 */
package app.analysis;

import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment;

import app.suspend.SuspendFrame;
import app.suspension.SuspendMarker;

public final class LoadResultsContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public final AnalysesResultFragment this$0;

    public LoadResultsContinuation(AnalysesResultFragment analysesResultFragment, SuspendFrame continuation) {
        super(continuation);
        this.this$0 = analysesResultFragment;
    }

    @Override // app.suspend.SuspendFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label tells collectResultsFlow that it is being resumed with this
        // existing frame.
        this.label |= Integer.MIN_VALUE;
        AnalysesResultFragment analysesResultFragment = this.this$0;
        AnalysesResultFragment.collectResultsFlow(analysesResultFragment, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
