package app.usecase;

import af.c_2;
import jalvitro.mobile.domain.model.template.BrowserTemplate;

/** Continuation of HomeSectionLoader.fetchRecommendTheme. */
public final class TemplateStepOneContinuation extends c_2 {
    public int label;
    public Object result;
    public BrowserTemplate template;
    public final HomeSectionLoader owner;

    public TemplateStepOneContinuation(HomeSectionLoader owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR adds bit 31 and leaves the other bits alone: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // The static call gets owner as its first argument. Its result, marker or value, is
        // returned as is, without o_2 wrapping.
        return HomeSectionLoader.fetchRecommendTheme(owner, null, this);
    }
}
