package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class ConvertContinuation extends Continuation2 {
    public final VerifySecretUseCase owner;
    public Object result;
    public int label;

    public ConvertContinuation(VerifySecretUseCase verifySecretUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = verifySecretUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.verifySecret(null, this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result<>(obj);
    }
}
