/*
 * Resume state for HomeSectionLoader.loadBanners: invokeSuspend keeps the value it receives, flags
 * state and calls loadBanners with just this continuation, returning that call's value unchanged.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BrowserTemplateRepositoryContinuationV extends ContinuationImpl {
    public Object result;
    public HomeSectionLoader savedOwner;
    public int state;
    public final HomeSectionLoader owner;

    public BrowserTemplateRepositoryContinuationV(HomeSectionLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the step bits of state unchanged.
        this.state |= Integer.MIN_VALUE;
        return owner.loadBanners(this);
    }
}
