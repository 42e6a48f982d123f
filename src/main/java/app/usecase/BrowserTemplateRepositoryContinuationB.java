/*
 * Resume state for HomeSectionLoader.fetchBottomBanner: each invokeSuspend keeps the incoming
 * value in result, marks state with its sign bit and re-runs fetchBottomBanner with null and this
 * object.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.model.template.BrowserTemplate;

public final class BrowserTemplateRepositoryContinuationB extends ContinuationImpl {
    public Object result;
    public BrowserTemplate template;
    public int state;
    public final HomeSectionLoader owner;

    public BrowserTemplateRepositoryContinuationB(HomeSectionLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 changes, so state 0 becomes Integer.MIN_VALUE.
        this.state |= Integer.MIN_VALUE;
        return owner.fetchBottomBanner(null, this);
    }
}
