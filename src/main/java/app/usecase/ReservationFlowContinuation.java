/*
 * Resume state for RecommendEventUseCase.getRecommendEvent: invokeSuspend stores its argument in
 * result, sets the top bit of state and calls getRecommendEvent with this continuation, returning
 * that call's value unchanged.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReservationFlowContinuation extends ContinuationImpl {
    public Object result;
    public RecommendEventUseCase savedOwner;
    public int state;
    public final RecommendEventUseCase owner;

    public ReservationFlowContinuation(RecommendEventUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the step bits: state 1 becomes 0x80000001, and a second OR changes nothing.
        this.state |= Integer.MIN_VALUE;
        Object reservationFlow = owner.getRecommendEvent(this);
        if (reservationFlow == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return reservationFlow;
        }
        return reservationFlow;
    }
}
