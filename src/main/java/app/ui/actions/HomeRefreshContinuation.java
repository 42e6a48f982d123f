/*
 * Continuation object for HomeViewModel.fetchMyInterestingPlaces. invokeSuspend stores the resumed
 * value, sets the sign bit of label to mark a resume, and passes itself back into that function as
 * the only argument.
 */
package app.ui.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeRefreshContinuation extends ContinuationImpl {
    public final HomeViewModel viewModel;
    public HomeViewModel owner;
    public Object result;
    public int label;
    public HomeRefreshContinuation(HomeViewModel $this, ContinuationImpl $completion) {
        super($completion);
        this.viewModel = $this;
    }
    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return viewModel.fetchMyInterestingPlaces(this);
    }
}
