/*
 * Kotlin ContinuationImpl frame for AnalysesResultFragment.collectUiFlow. When resumed, it saves
 * the value into result and calls collectUiFlow again with itself. It then returns
 * COROUTINE_SUSPENDED whatever that call produced.
 */
package app.analysis;

import jalvitro.mobile.ui.screen.ai.analysesresult.AnalysesResultFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadBrisaVelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AnalysesResultFragment this$0;

    public LoadBrisaVelContinuation(AnalysesResultFragment analysesResultFragment, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = analysesResultFragment;
    }

    @Override // app.suspend.SuspendFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The Integer.MIN_VALUE bit tells collectUiFlow that this frame is resuming, so its stored
        // label can be reused.
        this.label |= Integer.MIN_VALUE;
        AnalysesResultFragment analysesResultFragment = this.this$0;
        AnalysesResultFragment.collectUiFlow(analysesResultFragment, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
