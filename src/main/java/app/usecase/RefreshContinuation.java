package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class RefreshContinuation extends Continuation2 {
    public final HospitalDetailsUseCase owner;
    public Object result;
    public int label;

    public RefreshContinuation(HospitalDetailsUseCase hospitalDetailsUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = hospitalDetailsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.fetchHospitalDetails(null, this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result<>(obj);
    }
}
