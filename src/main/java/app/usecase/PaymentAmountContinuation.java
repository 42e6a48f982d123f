package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class PaymentAmountContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ReviewOriginalContentUseCase owner;

    public PaymentAmountContinuation(ReviewOriginalContentUseCase owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before paymentAmount is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object paymentAmount = owner.paymentAmount(0L, this);
        // The suspend marker passes up unboxed; a finished value is wrapped in Result.
        if (paymentAmount == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return paymentAmount;
        }
        return new Result<>(paymentAmount);
    }
}
