package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class MergeContinuation extends Continuation2 {
    public final IntegratedSearchUseCase owner;
    public Object result;
    public int label;

    public MergeContinuation(IntegratedSearchUseCase integratedSearchUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = integratedSearchUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.search(null, null, null, null, null, this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result<>(obj);
    }
}
