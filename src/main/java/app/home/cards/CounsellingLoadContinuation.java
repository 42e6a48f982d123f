package app.home.cards;

/**
 * buildEventCards 호출의 Continuation임.
 */
public final class CounsellingLoadContinuation extends continuations.ContinuationImpl {
    public TreatmentFocusPresenter viewModel;
    public Object result;
    public int label;
    public final TreatmentFocusPresenter owner;

    public CounsellingLoadContinuation(TreatmentFocusPresenter treatmentFocusPresenter, continuations.ContinuationImpl continuation) {
        super(continuation);
        this.owner = treatmentFocusPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume, so buildEventCards continues from this
        // frame instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return TreatmentFocusPresenter.buildEventCards(this.owner, null, this);
    }
}
