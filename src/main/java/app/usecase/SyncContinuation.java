package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class SyncContinuation extends Continuation2 {
    public final RequestRefundAccountUseCase owner;
    public Object result;
    public int label;

    public SyncContinuation(RequestRefundAccountUseCase requestRefundAccountUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = requestRefundAccountUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.execute(null, null, null, this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result<>(obj);
    }
}
