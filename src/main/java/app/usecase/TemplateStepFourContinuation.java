package app.usecase;

import af.c_2;
import jalvitro.mobile.domain.model.template.BrowserTemplate;

/** Continuation of HomeSectionLoader.fetchTreatmentFocusTv. */
public final class TemplateStepFourContinuation extends c_2 {
    public int label;
    public Object result;
    public BrowserTemplate template;
    public final HomeSectionLoader owner;

    public TemplateStepFourContinuation(HomeSectionLoader owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume. OR leaves the step bits as they were.
        this.label |= Integer.MIN_VALUE;
        // The static call takes owner explicitly, and null fills the other argument. The result is
        // not wrapped.
        return HomeSectionLoader.fetchTreatmentFocusTv(owner, null, this);
    }
}
