/*
 * Resume state for ReviewOriginalContentUseCase.getReviewOriginalContent; invokeSuspend keeps the
 * value it is resumed with, sets the top bit of state and re-enters getReviewOriginalContent with
 * 0L and this continuation.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PaymentAmountContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ReviewOriginalContentUseCase owner;

    public PaymentAmountContinuation(ReviewOriginalContentUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // The call returns COROUTINE_SUSPENDED if it pauses again, otherwise its finished value;
        // both are returned as is.
        Object paymentAmount = owner.getReviewOriginalContent(0L, this);
        if (paymentAmount == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return paymentAmount;
        }
        return paymentAmount;
    }
}
