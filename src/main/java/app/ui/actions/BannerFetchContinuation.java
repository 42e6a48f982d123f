/*
 * Continuation object for HomeViewModel.fetchRecommendsEventsByThemes. invokeSuspend stores the
 * resumed value in result, sets the sign bit of label to flag a resume, and re-enters that
 * function with this object as its continuation.
 */
package app.ui.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerFetchContinuation extends ContinuationImpl {
    public HomeViewModel owner;
    public String key;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public BannerFetchContinuation(HomeViewModel $this, ContinuationImpl $completion) {
        super($completion);
        this.viewModel = $this;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchRecommendsEventsByThemes(0L, null, this);
    }
}
