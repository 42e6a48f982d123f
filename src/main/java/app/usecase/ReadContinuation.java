package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class ReadContinuation extends Continuation2 {
    public final RefundAccountsUseCase owner;
    public Object result;
    public int label;

    public ReadContinuation(RefundAccountsUseCase refundAccountsUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = refundAccountsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.getRefundAccounts(this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result<>(obj);
    }
}
