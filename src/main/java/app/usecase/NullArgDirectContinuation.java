/*
 * Carries the resume state for SearchEventsCall.searchEvents and calls that method again with
 * itself when the coroutine resumes.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of SearchEventsCall.searchEvents. */
public final class NullArgDirectContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final SearchEventsCall owner;

    public NullArgDirectContinuation(SearchEventsCall owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks a resume in the sign bit of label so searchEvents keeps its recorded step and does
        // not start over.
        this.label |= Integer.MIN_VALUE;
        return owner.searchEvents(null, this);
    }
}
