/*
 * Carries the resume state for RecentKeywordsRequest.fetchRecentKeywords and calls that method
 * again, with itself as the only argument, once the coroutine resumes.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of RecentKeywordsRequest.fetchRecentKeywords. */
public final class ThisOnlySuspendTwoContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RecentKeywordsRequest owner;

    public ThisOnlySuspendTwoContinuation(RecentKeywordsRequest owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label marks a resume, so fetchRecentKeywords continues from its stored
        // step.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.fetchRecentKeywords(this);
        // When fetchRecentKeywords pauses again, the marker goes back to the caller as is. Any
        // other value is the result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
