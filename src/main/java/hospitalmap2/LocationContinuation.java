/*
 * Resume hook for HospitalMapViewModel.loadRecommendedEvents. It records the resumed value, sets
 * the resume bit on label and calls that static method again with owner2 and itself.
 */
package hospitalmap2;

/**
 * loadRecommendedEvents 호출의 Continuation임.
 */
public final class LocationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final HospitalMapViewModel owner2;
    /**
     * This mutable field is separate from the final owner2 and is not written in this class.
     */
    public HospitalMapViewModel owner;
    public Object result;
    public int label;

    public LocationContinuation(HospitalMapViewModel hospitalMapViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner2 = hospitalMapViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HospitalMapViewModel.loadRecommendedEvents(this.owner2, null, this);
    }
}
