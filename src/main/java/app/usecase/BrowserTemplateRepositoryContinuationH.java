/*
 * Resume state for HomeSectionLoader.fetchQuickMenuBanner: invokeSuspend keeps the value handed
 * in, marks state with Integer.MIN_VALUE and calls fetchQuickMenuBanner with null and this
 * continuation, returning that call's value.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.model.template.BrowserTemplate;

public final class BrowserTemplateRepositoryContinuationH extends ContinuationImpl {
    public Object result;
    public final HomeSectionLoader owner;
    public BrowserTemplate template;
    public int state;

    public BrowserTemplateRepositoryContinuationH(HomeSectionLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low 31 bits of state are untouched by the OR.
        this.state |= Integer.MIN_VALUE;
        return owner.fetchQuickMenuBanner(null, this);
    }
}
