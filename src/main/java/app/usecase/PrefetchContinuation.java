/*
 * Resume frame for FetchRecommendedEventsUseCase. Each resume re-enters
 * fetchConsultationTreatments with 0L and this object and returns its result.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrefetchContinuation extends ContinuationImpl {
    /**
     * This field is public and mutable, so code holding this continuation can write to it.
     */
    public FetchRecommendedEventsUseCase savedOwner;
    public final FetchRecommendedEventsUseCase owner;
    public Object result;
    public int label;

    public PrefetchContinuation(FetchRecommendedEventsUseCase fetchRecommendedEventsUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = fetchRecommendedEventsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 0 becomes -2147483648, since only the sign bit is added.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.fetchConsultationTreatments(0L, this);
        return obj;
    }
}
