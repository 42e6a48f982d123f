package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of OrderPaymentCall.requestOrderPayment. */
public final class ZeroLongSuspendContinuation extends c_2 {
    public int label;
    public Object result;
    public final OrderPaymentCall owner;

    public ZeroLongSuspendContinuation(OrderPaymentCall owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, and the step stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        // 0L and null are fixed arguments, so the original caller's values cannot pass through
        // here.
        Object r = owner.requestOrderPayment(0L, null, this);
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
