/*
 * Resume state for SelsaDexHistoryNextUseCase.checkoutFlow: invokeSuspend saves the value it is
 * resumed with, flags state and re-enters checkoutFlow passing null for both leading parameters
 * and this object as the continuation.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CheckoutFlowContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SelsaDexHistoryNextUseCase owner;

    /**
     * completion is the continuation resumed with this one's final outcome.
     */
    public CheckoutFlowContinuation(SelsaDexHistoryNextUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object checkoutFlow = owner.checkoutFlow(null, null, this);
        if (checkoutFlow == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return checkoutFlow;
        }
        return checkoutFlow; // kotlin.Result cannot be boxed from Java
    }
}
