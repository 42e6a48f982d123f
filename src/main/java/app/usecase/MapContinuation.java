package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class MapContinuation extends Continuation2 {
    public final BankListUseCase owner;
    public Object result;
    public int label;

    public MapContinuation(BankListUseCase bankListUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = bankListUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.getBanks(this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result<>(obj);
    }
}
