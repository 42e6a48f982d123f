/*
 * Carries the resume state for ProfilesPatchCall.patchProfiles. When the coroutine resumes, it
 * calls patchProfiles again with itself as the continuation.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ProfilesPatchCall.patchProfiles. */
public final class NullArgSuspendFiveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProfilesPatchCall owner;

    public NullArgSuspendFiveContinuation(ProfilesPatchCall owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label tells patchProfiles that this is a resume of an existing
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.patchProfiles(null, this);
        // COROUTINE_SUSPENDED means patchProfiles paused again and is passed up unchanged. Any
        // other value is the outcome.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
