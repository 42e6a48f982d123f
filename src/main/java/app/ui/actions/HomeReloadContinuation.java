/*
 * Continuation object for HomeViewModel.fetchRecommendsEventsByTreatment. invokeSuspend saves the
 * resumed value in result, sets the sign bit of label so the call counts as a resume, and
 * re-enters the function with 0L and this object.
 */
package app.ui.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeReloadContinuation extends ContinuationImpl {
    public HomeViewModel owner;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public HomeReloadContinuation(HomeViewModel this$0, ContinuationImpl $completion) {
        super($completion);
        this.viewModel = this$0;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchRecommendsEventsByTreatment(0L, this);
    }
}
