/*
 * Resume frame for RefundAccountsUseCase.getRefundAccounts, which it calls again with itself
 * whenever it is resumed.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public final RefundAccountsUseCase owner;
    public Object result;
    public int label;

    public ReadContinuation(RefundAccountsUseCase refundAccountsUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = refundAccountsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on top of the saved step; label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.getRefundAccounts(this);
        return obj;
    }
}
