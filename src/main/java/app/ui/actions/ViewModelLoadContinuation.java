package app.ui.actions;

/**
 * Resume state for HomeViewModel.fetchTreatmentCounsellingEvents, which this object re-enters on
 * every resumption.
 */
public final class ViewModelLoadContinuation extends af.c_2 {
    // values kept across suspension points
    public HomeViewModel spilledViewModel;
    public String spilledText;
    public Object result;
    public int state;
    public final HomeViewModel viewModel;

    public ViewModelLoadContinuation(HomeViewModel homeViewModel, af.c_2 continuation2) {
        super(continuation2);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so the function can read the result at its resume point.
        this.result = obj;
        // flags the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return HomeViewModel.fetchTreatmentCounsellingEvents(this.viewModel, 0L, null, this);
    }
}
