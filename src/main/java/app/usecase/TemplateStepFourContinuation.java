/*
 * Carries the resume state for HomeSectionLoader.fetchTreatmentFocusTv, with a slot for a
 * BrowserTemplate, and calls that method again with itself on resume.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.model.template.BrowserTemplate;

/** Continuation of HomeSectionLoader.fetchTreatmentFocusTv. */
public final class TemplateStepFourContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Lets a BrowserTemplate outlive a suspension. invokeSuspend passes null where a template
     * argument is taken.
     */
    public BrowserTemplate template;
    public final HomeSectionLoader owner;

    public TemplateStepFourContinuation(HomeSectionLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label flags a resume of this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchTreatmentFocusTv(null, this);
    }
}
