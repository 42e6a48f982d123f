/*
 * Resume state for IdentityDanalChecker.execute; invokeSuspend saves the value it is handed, flags
 * state via its sign bit and calls execute(null, this), returning its value as is.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RefundContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final IdentityDanalChecker owner;

    public RefundContinuation(IdentityDanalChecker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // State 0 becomes Integer.MIN_VALUE after the OR, with the low bits kept.
        this.state |= Integer.MIN_VALUE;
        Object refund = owner.execute(null, this);
        if (refund == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return refund;
        }
        return refund;
    }
}
