/*
 * Carries the resume state for HospitalConfigCall.fetchHospitalConfigs. On resume it calls that
 * method again with itself and passes back what it returns.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of HospitalConfigCall.fetchHospitalConfigs. */
public final class ZeroLongSuspendTwoContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final HospitalConfigCall owner;

    public ZeroLongSuspendTwoContinuation(HospitalConfigCall owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label flags a resume, so fetchHospitalConfigs reuses this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        // The long parameter gets 0L because primitives cannot be null. The suspended marker or
        // the result then flows back to the caller.
        Object r = owner.fetchHospitalConfigs(0L, this);
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
