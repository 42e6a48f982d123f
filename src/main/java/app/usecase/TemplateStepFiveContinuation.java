/*
 * Carries the resume state for HomeSectionLoader.fetchTroubleGridEvent, with slots for a loader
 * and a BrowserTemplate. On resume it calls the method again on owner2.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.model.template.BrowserTemplate;

/** Continuation of HomeSectionLoader.fetchTroubleGridEvent. */
public final class TemplateStepFiveContinuation extends ContinuationImpl {
    /**
     * A writable slot. The call on resume always goes to owner2, the instance fixed at
     * construction.
     */
    public HomeSectionLoader owner;
    public BrowserTemplate template;
    public Object result;
    public int label;
    public final HomeSectionLoader owner2;

    public TemplateStepFiveContinuation(HomeSectionLoader owner2, ContinuationImpl completion) {
        super(completion);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label marks a resume so fetchTroubleGridEvent continues at its stored
        // step.
        this.label |= Integer.MIN_VALUE;
        return owner2.fetchTroubleGridEvent(null, this);
    }
}
