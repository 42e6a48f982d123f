/*
 * Carries the resume state for MyInterestingRequest.fetchMyInteresting and calls that method again
 * with itself once the coroutine resumes.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of MyInterestingRequest.fetchMyInteresting. */
public final class NullArgSuspendThreeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MyInterestingRequest owner;

    public NullArgSuspendThreeContinuation(MyInterestingRequest owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label tells fetchMyInteresting that this is a resume, so it continues at
        // the step recorded there.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.fetchMyInteresting(null, this);
        // A suspended marker goes back up as is so the caller also pauses. Any other value is the
        // result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
