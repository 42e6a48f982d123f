package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class ResolveContinuation extends Continuation2 {
    public InitializationUseCase savedOwner;
    public final InitializationUseCase owner;
    public Object result;
    public int label;

    public ResolveContinuation(InitializationUseCase initializationUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = initializationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.execute(this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result(obj);
    }
}
