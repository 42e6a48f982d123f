package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class PrefetchContinuation extends Continuation2 {
    public FetchRecommendedEventsUseCase savedOwner;
    public final FetchRecommendedEventsUseCase owner;
    public Object result;
    public int label;

    public PrefetchContinuation(FetchRecommendedEventsUseCase fetchRecommendedEventsUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = fetchRecommendedEventsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.fetchConsultationTreatments(0L, this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result<>(obj);
    }
}
