package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class ShowtimeFetchContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final UpdateRefundAccountUseCase owner;

    public ShowtimeFetchContinuation(UpdateRefundAccountUseCase owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before showtimeFetch is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object showtimeFetch = owner.showtimeFetch(0L, null, null, null, this);
        // The suspend marker must pass up unboxed; only a finished value gets wrapped in Result.
        if (showtimeFetch == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return showtimeFetch;
        }
        return new Result<>(showtimeFetch);
    }
}
