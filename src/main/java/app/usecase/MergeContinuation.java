/*
 * Resume frame for IntegratedSearchUseCase.search. Resuming calls search again with five null
 * arguments and this continuation, and returns its result as is.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeContinuation extends ContinuationImpl {
    public final IntegratedSearchUseCase owner;
    public Object result;
    public int label;

    public MergeContinuation(IntegratedSearchUseCase integratedSearchUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = integratedSearchUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added and the low bits are kept, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.search(null, null, null, null, null, this);
        return obj;
    }
}
