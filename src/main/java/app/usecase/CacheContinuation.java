/*
 * Resume frame for MemberCashSummaryUseCase.getCashSummary. Resuming stores the delivered value in
 * result and re-enters getCashSummary with this object.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheContinuation extends ContinuationImpl {
    public final MemberCashSummaryUseCase owner;
    /**
     * The saved fields are public and mutable, so code that holds this continuation can write
     * values into them between one resume and the next.
     */
    public MemberCashSummaryUseCase savedOwner;
    public int savedIndex;
    public int savedLimit;
    public Object result;
    public int label;

    public CacheContinuation(MemberCashSummaryUseCase memberCashSummaryUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = memberCashSummaryUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.getCashSummary(this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : obj; // kotlin.Result cannot be boxed from Java
    }
}
