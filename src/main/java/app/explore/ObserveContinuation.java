/*
 * Suspension frame for ExploreViewModel.fetchThemeEvents. Resuming stores the result and calls
 * fetchThemeEvents again with 0L and this frame, which carries the state needed to continue.
 */
package app.explore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    /**
     * Slot for a view model kept across a suspension; this class only declares it.
     */
    public ExploreViewModel savedViewModel;
    public Object result;
    public final ExploreViewModel viewModel;
    public int label;

    public ObserveContinuation(ExploreViewModel exploreViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = exploreViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the state machine
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchThemeEvents(0L, this);
    }
}
