/*
 * Holds the suspended state of ExploreViewModel.fetchRecommendEvents and resumes it by calling
 * that method again with 0L and this frame.
 */
package app.explore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

    public final ExploreViewModel viewModel;

    public ExploreViewModel savedViewModel;

    public Object result;

    public int label;

    public RefreshContinuation(ExploreViewModel exploreViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = exploreViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed, so the call continues instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchRecommendEvents(0L, this);
    }
}
