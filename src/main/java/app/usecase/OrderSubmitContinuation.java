/*
 * Resume state for SelsaDexHistoryUseCase.getSelsaDexHistory: invokeSuspend stores the value it
 * receives, ORs Integer.MIN_VALUE into state and calls getSelsaDexHistory(null, this), handing
 * back its return.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OrderSubmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SelsaDexHistoryUseCase owner;

    public OrderSubmitContinuation(SelsaDexHistoryUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is set, so state 0 becomes Integer.MIN_VALUE and the step stays readable.
        this.state |= Integer.MIN_VALUE;
        Object orderSubmit = owner.getSelsaDexHistory(null, this);
        if (orderSubmit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return orderSubmit;
        }
        return orderSubmit;
    }
}
