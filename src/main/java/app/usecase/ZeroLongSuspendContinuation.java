/*
 * Carries the resume state for OrderPaymentCall.requestOrderPayment. On resume it calls that
 * method again with itself as the continuation and passes back the result.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of OrderPaymentCall.requestOrderPayment. */
public final class ZeroLongSuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final OrderPaymentCall owner;

    public ZeroLongSuspendContinuation(OrderPaymentCall owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label tells requestOrderPayment that this is a resume.
        this.label |= Integer.MIN_VALUE;
        // The long parameter gets 0L because a primitive cannot be null. The object parameter gets
        // null.
        Object r = owner.requestOrderPayment(0L, null, this);
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
