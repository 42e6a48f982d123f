package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class CouponApplyContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final IdentifyCertifier owner;

    public CouponApplyContinuation(IdentifyCertifier owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before couponApply is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object couponApply = owner.couponApply(null, this);
        // The suspend marker passes up unboxed; a finished value is wrapped in Result.
        if (couponApply == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return couponApply;
        }
        return new Result<>(couponApply);
    }
}
