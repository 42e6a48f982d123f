/*
 * Resume frame for FetchReservationsNextUseCase.fetchReservationsNext. Each resume calls it again
 * with null and this object.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
    public final FetchReservationsNextUseCase owner;
    public Object result;
    public int label;

    public StartContinuation(FetchReservationsNextUseCase fetchReservationsNextUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = fetchReservationsNextUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Result is assigned before the flag and the call, so the value is stored even if the call
        // suspends again.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.fetchReservationsNext(null, this);
        return obj;
    }
}
