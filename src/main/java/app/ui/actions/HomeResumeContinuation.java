package app.ui.actions;

import suspending.Continuation2;

/**
 * Continuation frame for fetchLocationEvents. The result and label fields hold the state between
 * suspensions.
 */
public final class HomeResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public HomeResumeContinuation(HomeViewModel this$0, Continuation2 $completion) {
        super($completion);
        this.viewModel = this$0;
    }

    /**
     * Stores the resumed result, sets label's sign bit and re-enters fetchLocationEvents with this
     * same continuation.
     */
    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.fetchLocationEvents(this.viewModel, this);
    }
}
