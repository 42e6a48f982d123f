/*
 * Resumption frame for BrisaVelViewModel.loadLibraries. It records the resumed value and re-enters
 * loadLibraries with a null second argument and itself, passing back whatever that call returns.
 */
package app.analysis;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadRecommendationsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BrisaVelViewModel this$0;

    public LoadRecommendationsContinuation(BrisaVelViewModel brisaVelViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = brisaVelViewModel;
    }

    @Override // app.suspend.SuspendFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame as resuming before re-entry.
        this.label |= Integer.MIN_VALUE;
        return BrisaVelViewModel.loadLibraries(this.this$0, null, this);
    }
}
