/*
 * Continuation object for the static HomeViewModel.fetchRecommendsConsultationTreatments.
 * invokeSuspend stores the resumed value, sets the sign bit of label to flag a resume, and calls
 * the function again with the bound view model, null and this object.
 */
package app.ui.actions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeSyncContinuation extends ContinuationImpl {
    public final HomeViewModel viewModel;
    public String key;
    public Object result;
    public int label;

    public HomeViewModel owner;
    public HomeSyncContinuation(HomeViewModel $this, Continuation $completion) {
        super($completion);
        this.viewModel = $this;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.fetchRecommendsConsultationTreatments(this.viewModel, null, this);
    }
}
