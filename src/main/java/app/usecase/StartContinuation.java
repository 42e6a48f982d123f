package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class StartContinuation extends Continuation2 {
    public final FetchReservationsNextUseCase owner;
    public Object result;
    public int label;

    public StartContinuation(FetchReservationsNextUseCase fetchReservationsNextUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = fetchReservationsNextUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.fetchReservationsNext(null, this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result<>(obj);
    }
}
