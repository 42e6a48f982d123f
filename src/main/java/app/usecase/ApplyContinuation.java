package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class ApplyContinuation extends Continuation2 {
    public final ValidateUseCase owner;
    public Object result;
    public int label;

    public ApplyContinuation(ValidateUseCase validateUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = validateUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.validate(null, this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result<>(obj);
    }
}
