package app.usecase;

import af.c_2;
import jalvitro.mobile.domain.model.template.BrowserTemplate;

/** Continuation of HomeSectionLoader.fetchShowCaseBanner. */
public final class TemplateStepTwoContinuation extends c_2 {
    public int label;
    public Object result;
    public BrowserTemplate template;
    public final HomeSectionLoader owner;

    public TemplateStepTwoContinuation(HomeSectionLoader owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells fetchShowCaseBanner this is a resume, and the step bits are kept.
        this.label |= Integer.MIN_VALUE;
        // Owner is passed explicitly to the static call, and the result comes back without
        // wrapping.
        return HomeSectionLoader.fetchShowCaseBanner(owner, null, this);
    }
}
