package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class SeatMapLoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DeleteRecentKeywordsUseCase owner;

    public SeatMapLoadContinuation(DeleteRecentKeywordsUseCase owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before seatMapLoad is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object seatMapLoad = owner.seatMapLoad(null, this);
        // The suspend marker passes up unboxed; a finished value is wrapped in Result.
        if (seatMapLoad == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return seatMapLoad;
        }
        return new Result<>(seatMapLoad);
    }
}
