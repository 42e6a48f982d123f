/*
 * Carries the resume state for HomeSectionLoader.loadBrowserTemplates and re-enters that method
 * with itself once the coroutine resumes.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of HomeSectionLoader.loadBrowserTemplates. */
public final class ServiceCallTwoContinuation extends ContinuationImpl {
    /**
     * A writable slot, separate from the final owner, where a HomeSectionLoader reference can be
     * kept across a suspension.
     */
    public HomeSectionLoader loader;
    public Object result;
    public int label;

    public final HomeSectionLoader owner;

    public ServiceCallTwoContinuation(HomeSectionLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // loadBrowserTemplates takes only the continuation, so this object is the whole argument.
        return owner.loadBrowserTemplates(this);
    }
}
