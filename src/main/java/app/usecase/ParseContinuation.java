package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class ParseContinuation extends Continuation2 {
    public final PromotionRepliesUseCase owner;
    public Object result;
    public int label;

    public ParseContinuation(PromotionRepliesUseCase promotionRepliesUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = promotionRepliesUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.execute(null, this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result<>(obj);
    }
}
