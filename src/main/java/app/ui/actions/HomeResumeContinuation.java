/*
 * Continuation object for HomeViewModel.fetchLocationEvents. invokeSuspend first stores the
 * resumed value in result and sets the sign bit of label, then re-enters the function with 0L,
 * null and this object.
 */
package app.ui.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public HomeResumeContinuation(HomeViewModel this$0, ContinuationImpl $completion) {
        super($completion);
        this.viewModel = this$0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchLocationEvents(0L, null, this);
    }
}
