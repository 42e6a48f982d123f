/*
 * Holds the suspended state of fetchTreatmentCounsellingEvents between suspension points,
 * including a spilled view model and text. On resume it stores the delivered value and calls the
 * function again with 0, null and itself.
 */
package app.ui.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelLoadContinuation extends ContinuationImpl {
    // values kept across suspension points
    public HomeViewModel spilledViewModel;
    public String spilledText;
    public Object result;
    public int state;
    public final HomeViewModel viewModel;

    public ViewModelLoadContinuation(HomeViewModel homeViewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.fetchTreatmentCounsellingEvents(0L, null, this);
    }
}
