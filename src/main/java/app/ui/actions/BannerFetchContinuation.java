package app.ui.actions;

import suspending.Continuation2;

public final class BannerFetchContinuation extends Continuation2 {
    public HomeViewModel owner;
    public String key;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public BannerFetchContinuation(HomeViewModel $this, Continuation2 $completion) {
        super($completion);
        this.viewModel = $this;
    }

    /**
     * Stores the resumed result, sets label's sign bit and re-enters fetchRecommendsEventsByThemes
     * with 0L, null and this continuation.
     */
    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.fetchRecommendsEventsByThemes(this.viewModel, 0L, null, this);
    }
}
