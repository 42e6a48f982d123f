/*
 * Resume state for UpdateRefundAccountUseCase.updateRefundAccount: invokeSuspend keeps the
 * incoming value, ORs the sign bit into state and re-enters updateRefundAccount with 0L, three
 * nulls and this continuation.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShowtimeFetchContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final UpdateRefundAccountUseCase owner;

    public ShowtimeFetchContinuation(UpdateRefundAccountUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the step bits, so state 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        Object showtimeFetch = owner.updateRefundAccount(0L, null, null, null, this);
        if (showtimeFetch == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return showtimeFetch;
        }
        return showtimeFetch;
    }
}
