package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class PointBalanceContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ReverseGeocoder owner;

    public PointBalanceContinuation(ReverseGeocoder owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before pointBalance is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object pointBalance = owner.pointBalance(null, this);
        // The suspend marker passes up unboxed; a finished value is wrapped in Result.
        if (pointBalance == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return pointBalance;
        }
        return new Result<>(pointBalance);
    }
}
