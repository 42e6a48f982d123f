package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class ReservationFlowContinuation extends ContinuationImpl {
    public Object result;
    public RecommendEventUseCase savedOwner;
    public int state;
    public final RecommendEventUseCase owner;

    public ReservationFlowContinuation(RecommendEventUseCase owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before reservationFlow receives it again.
        this.state |= Integer.MIN_VALUE;
        Object reservationFlow = owner.reservationFlow(this);
        // The suspend marker must pass up unboxed; only a finished value gets wrapped in Result.
        if (reservationFlow == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return reservationFlow;
        }
        return new Result<>(reservationFlow);
    }
}
