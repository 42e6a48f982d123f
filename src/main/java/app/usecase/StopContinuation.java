/*
 * Resume frame for FetchConsultationsUseCase.fetchConsultations, which it re-enters with itself
 * when resumed.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopContinuation extends ContinuationImpl {
    public final FetchConsultationsUseCase owner;
    public Object result;
    public int label;

    public StopContinuation(FetchConsultationsUseCase fetchConsultationsUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = fetchConsultationsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set and the lower bits are kept, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.fetchConsultations(this);
        return obj;
    }
}
