/*
 * Resume state for IdentifyCertifier.couponApply; on each resume invokeSuspend keeps the incoming
 * value in result, ORs the sign bit into state and calls couponApply(null, this), returning its
 * value.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CouponApplyContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final IdentifyCertifier owner;

    public CouponApplyContinuation(IdentifyCertifier owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag does not alter the low bits: state 2 reads as 0x80000002.
        this.state |= Integer.MIN_VALUE;
        Object couponApply = owner.couponApply(null, this);
        if (couponApply == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return couponApply;
        }
        return couponApply; // kotlin.Result cannot be boxed from Java
    }
}
