/*
 * Carries the resume state for RecommendKeywordsRequest.fetchRecommendKeywords and calls back into
 * that method with itself once the coroutine resumes.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of RecommendKeywordsRequest.fetchRecommendKeywords. */
public final class NullArgSuspendFourContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RecommendKeywordsRequest owner;

    public NullArgSuspendFourContinuation(RecommendKeywordsRequest owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label marks a resume, so fetchRecommendKeywords picks up at its stored
        // step rather than starting afresh.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.fetchRecommendKeywords(null, this);
        // When the call pauses again, the suspended marker is returned as is so the caller pauses
        // too. Otherwise r is the result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
