package app.ui.actions;

import suspending.Continuation2;

public final class HomeSyncContinuation extends Continuation2 {
    public final HomeViewModel viewModel;
    public String key;
    public Object result;
    public int label;

    public HomeViewModel owner;
    public HomeSyncContinuation(HomeViewModel $this, Continuation2 $completion) {
        super($completion);
        this.viewModel = $this;
    }

    /**
     * Stores the resumed result, sets label's sign bit and re-enters
     * fetchRecommendsConsultationTreatments with null and this continuation.
     */
    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.fetchRecommendsConsultationTreatments(this.viewModel, null, this);
    }
}
