/*
 * Carries the resume state for HomeSectionLoader.fetchShowCaseBanner, with a BrowserTemplate slot,
 * and calls that method again with itself when the coroutine resumes.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.model.template.BrowserTemplate;

/** Continuation of HomeSectionLoader.fetchShowCaseBanner. */
public final class TemplateStepTwoContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Keeps a BrowserTemplate across a suspension. The resuming call passes null in the argument
     * position.
     */
    public BrowserTemplate template;
    public final HomeSectionLoader owner;

    public TemplateStepTwoContinuation(HomeSectionLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label tells fetchShowCaseBanner that this continuation is being resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchShowCaseBanner(null, this);
    }
}
