package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class CacheContinuation extends Continuation2 {
    public final MemberCashSummaryUseCase owner;
    public MemberCashSummaryUseCase savedOwner;
    public int savedIndex;
    public int savedLimit;
    public Object result;
    public int label;

    public CacheContinuation(MemberCashSummaryUseCase memberCashSummaryUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = memberCashSummaryUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.getCashSummary(this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result<>(obj);
    }
}
