/*
 * Resume frame for RequestRefundAccountUseCase.execute. On resume it calls execute with three
 * nulls and this continuation and returns the result unchanged.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public final RequestRefundAccountUseCase owner;
    public Object result;
    public int label;

    public SyncContinuation(RequestRefundAccountUseCase requestRefundAccountUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = requestRefundAccountUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low bits, so label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.execute(null, null, null, this);
        return obj;
    }
}
