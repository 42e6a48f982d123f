package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class RegionResolveContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GetAllUsableTicketsUseCase owner;

    public RegionResolveContinuation(GetAllUsableTicketsUseCase owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before regionResolve is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object regionResolve = owner.regionResolve(null, null, this);
        // The suspend marker passes up unboxed; a finished value is wrapped in Result.
        if (regionResolve == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return regionResolve;
        }
        return new Result<>(regionResolve);
    }
}
