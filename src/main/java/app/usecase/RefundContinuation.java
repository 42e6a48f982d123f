package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class RefundContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final IdentityDanalChecker owner;

    public RefundContinuation(IdentityDanalChecker owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before refund is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object refund = owner.refund(null, this);
        // The suspend marker passes up unboxed; a finished value is wrapped in Result.
        if (refund == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return refund;
        }
        return new Result<>(refund);
    }
}
