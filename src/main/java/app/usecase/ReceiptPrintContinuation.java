/*
 * Resume state for CanRequestSelsaDexRefundUseCase.canRequestRefund; invokeSuspend keeps the
 * incoming value, sets the sign bit of state and re-enters canRequestRefund with this
 * continuation, returning either COROUTINE_SUSPENDED or the finished value.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.io.Serializable;

public final class ReceiptPrintContinuation extends ContinuationImpl {
    public Object savedValue;
    public int savedIndex;
    public Object result;
    public int state;
    public final CanRequestSelsaDexRefundUseCase owner;

    public ReceiptPrintContinuation(CanRequestSelsaDexRefundUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 leaves the low bits alone: state 3 becomes 0x80000003.
        this.state |= Integer.MIN_VALUE;
        Object receiptPrint = owner.canRequestRefund(this);
        if (receiptPrint == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return receiptPrint;
        }
        return receiptPrint;
    }
}
