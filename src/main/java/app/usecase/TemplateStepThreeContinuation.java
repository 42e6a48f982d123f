/*
 * Carries the resume state for HomeSectionLoader.fetchTreatmentCounselling, with a BrowserTemplate
 * slot, and calls that method again with itself on resume.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.model.template.BrowserTemplate;

/** Continuation of HomeSectionLoader.fetchTreatmentCounselling. */
public final class TemplateStepThreeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Holds a BrowserTemplate across a suspension. The resuming call passes null where the
     * template argument goes.
     */
    public BrowserTemplate template;
    public final HomeSectionLoader owner;

    public TemplateStepThreeContinuation(HomeSectionLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks a resume, so fetchTreatmentCounselling reuses this
        // object.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchTreatmentCounselling(null, this);
    }
}
