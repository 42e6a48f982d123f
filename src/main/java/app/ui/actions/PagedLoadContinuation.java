/*
 * Continuation object for ReviewViewModel.hideTooltipAfterDelay. invokeSuspend records the resumed
 * value in result, sets the sign bit of label to mark a resume, and re-enters the function with 0,
 * false and this object.
 */
package app.ui.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagedLoadContinuation extends ContinuationImpl {
    public final ReviewViewModel viewModel;

    public ReviewViewModel owner;
    public int index;
    public Object result;
    public int label;

    public PagedLoadContinuation(ReviewViewModel $this, ContinuationImpl $completion) {
        super($completion);
        this.viewModel = $this;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.hideTooltipAfterDelay(0, false, this);
    }
}
