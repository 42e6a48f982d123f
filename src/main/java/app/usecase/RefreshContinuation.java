/*
 * Resume frame for HospitalDetailsUseCase.fetchHospitalDetails. On resume it calls
 * fetchHospitalDetails again with null and this continuation.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public final HospitalDetailsUseCase owner;
    public Object result;
    public int label;

    public RefreshContinuation(HospitalDetailsUseCase hospitalDetailsUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = hospitalDetailsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Order matters: result and the flagged label are written before the call, so both are in
        // place when this object is passed in.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.fetchHospitalDetails(null, this);
        return obj;
    }
}
