/*
 * Carries the resume state for HomeCountryCodePatchCall.patchHomeCountryCode. On resume it calls
 * that method again with itself as the continuation.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of HomeCountryCodePatchCall.patchHomeCountryCode. */
public final class NullArgSuspendSixContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final HomeCountryCodePatchCall owner;

    public NullArgSuspendSixContinuation(HomeCountryCodePatchCall owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks a resume, so patchHomeCountryCode reuses this object
        // and its stored step.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.patchHomeCountryCode(null, this);
        // If patchHomeCountryCode suspends again, the marker goes back to the caller unchanged.
        // Otherwise r is the completed value.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
