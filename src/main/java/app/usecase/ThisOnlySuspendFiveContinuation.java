/*
 * Carries the resume state for GetProfilesUseCase.getProfiles. When resumed, it calls getProfiles
 * again with itself as the sole argument.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of GetProfilesUseCase.getProfiles. */
public final class ThisOnlySuspendFiveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GetProfilesUseCase owner;

    public ThisOnlySuspendFiveContinuation(GetProfilesUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks a resume, so getProfiles reuses this object rather than
        // wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.getProfiles(this);
        // A suspended marker is passed up as is so the caller also pauses. Any other value is the
        // outcome.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
