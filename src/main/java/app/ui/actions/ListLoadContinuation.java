/*
 * Holds the suspended state of HomeViewModel.fetchRecommendedItems between suspension points. On
 * resume it stores the delivered value and calls that function again with itself as the
 * continuation.
 */
package app.ui.actions;

import kotlin.jvm.functions.Function0;

public final class ListLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    // value kept across suspension points
    public Function0 onLoaded;
    /**
     * Receives the value that the awaited call resumed with, so fetchRecommendedItems can read it.
     */
    public Object result;
    public int state;
    public final HomeViewModel viewModel;

    public ListLoadContinuation(HomeViewModel homeViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return HomeViewModel.fetchRecommendedItems(this.viewModel, null, this);
    }
}
