package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class ZoneLoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final HospitalSearcher owner;

    public ZoneLoadContinuation(HospitalSearcher owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before zoneLoad is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object zoneLoad = owner.zoneLoad(null, this);
        // The suspend marker passes up unboxed; a finished value is wrapped in Result.
        if (zoneLoad == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return zoneLoad;
        }
        return new Result<>(zoneLoad);
    }
}
