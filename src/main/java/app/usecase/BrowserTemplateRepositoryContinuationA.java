/*
 * Resume state for HomeSectionLoader.fetchTroubleReviews; invokeSuspend stores the value handed
 * back by a finished step, flags state and calls fetchTroubleReviews again with null and this
 * continuation, returning whatever that call returns.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.model.template.BrowserTemplate;

public final class BrowserTemplateRepositoryContinuationA extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public BrowserTemplate template;
    public int state;
    public final HomeSectionLoader owner;

    public BrowserTemplateRepositoryContinuationA(HomeSectionLoader owner, ContinuationImpl completion) {
        // completion is the continuation resumed once this one finishes.
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.fetchTroubleReviews(null, this);
    }
}
