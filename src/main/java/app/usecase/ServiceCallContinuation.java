/*
 * Carries the resume state for HomeSectionLoader.fetchTroublesTagsPayload and calls that method
 * again with itself when the coroutine resumes.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of HomeSectionLoader.fetchTroublesTagsPayload. */
public final class ServiceCallContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final HomeSectionLoader owner;

    public ServiceCallContinuation(HomeSectionLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks a resume, so fetchTroublesTagsPayload reuses this object and
        // its stored step.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchTroublesTagsPayload(null, this);
    }
}
