/*
 * Resume hook for TreatmentFocusPresenter.buildEventCards. It keeps the value the suspension
 * resumed with, then re-enters that method with itself so the method carries on from its saved
 * step.
 */
package app.home.cards;

/**
 * buildEventCards 호출의 Continuation임.
 */
public final class CounsellingLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TreatmentFocusPresenter viewModel;
    public Object result;
    public int label;
    public final TreatmentFocusPresenter owner;

    public CounsellingLoadContinuation(TreatmentFocusPresenter treatmentFocusPresenter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = treatmentFocusPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells buildEventCards that this call resumes an existing run rather
        // than starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildEventCards(null, this);
    }
}
