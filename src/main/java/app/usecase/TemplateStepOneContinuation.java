/*
 * Carries the resume state for HomeSectionLoader.fetchRecommendTheme, with a BrowserTemplate slot,
 * and calls that method again with itself when the coroutine resumes.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.model.template.BrowserTemplate;

/** Continuation of HomeSectionLoader.fetchRecommendTheme. */
public final class TemplateStepOneContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Holds a BrowserTemplate across a suspension. The resuming call passes null in its place.
     */
    public BrowserTemplate template;
    public final HomeSectionLoader owner;

    public TemplateStepOneContinuation(HomeSectionLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label tells fetchRecommendTheme that this is a resume.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchRecommendTheme(null, this);
    }
}
