/*
 * Carries the resume state for CodesRequest.fetchCodes and calls that method again with itself
 * when the coroutine resumes.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of CodesRequest.fetchCodes. */
public final class NullArgSuspendPlainContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CodesRequest owner;

    public NullArgSuspendPlainContinuation(CodesRequest owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label flags a resume, so fetchCodes continues from its stored step
        // instead of beginning again.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.fetchCodes(null, this);
        // COROUTINE_SUSPENDED is passed up unchanged, which pauses the caller as well. Any other
        // value is the finished result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
