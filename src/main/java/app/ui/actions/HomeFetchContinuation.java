/*
 * Continuation object for HomeViewModel.fetchRecentViewedEvents. invokeSuspend records the resumed
 * value, flags a resume by setting the sign bit of label, and calls that function again with null
 * and this object as its continuation.
 */
package app.ui.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeFetchContinuation extends ContinuationImpl {
    public HomeViewModel owner;
    public final HomeViewModel viewModel;
    public String key;
    public Object result;
    public int label;

    public HomeFetchContinuation(HomeViewModel this$0, ContinuationImpl $completion) {
        super($completion);
        this.viewModel = this$0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchRecentViewedEvents(null, this);
    }
}
