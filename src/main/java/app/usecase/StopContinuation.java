package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class StopContinuation extends Continuation2 {
    public final FetchConsultationsUseCase owner;
    public Object result;
    public int label;

    public StopContinuation(FetchConsultationsUseCase fetchConsultationsUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = fetchConsultationsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.fetchConsultations(this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result<>(obj);
    }
}
