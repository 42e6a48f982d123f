/*
 * Carries the resume state for HomeSectionLoader.fetchTvCarouselEvents, with a BrowserTemplate
 * slot. On resume it calls that static method, passing owner as its first argument.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.model.template.BrowserTemplate;

/** Continuation of HomeSectionLoader.fetchTvCarouselEvents. */
public final class TemplateStepSixContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Keeps a BrowserTemplate across a suspension. The resuming call passes null for it.
     */
    public BrowserTemplate template;
    public final HomeSectionLoader owner;

    public TemplateStepSixContinuation(HomeSectionLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // fetchTvCarouselEvents is static here, so the loader instance goes in explicitly as the
        // first argument.
        return HomeSectionLoader.fetchTvCarouselEvents(owner, null, this);
    }
}
