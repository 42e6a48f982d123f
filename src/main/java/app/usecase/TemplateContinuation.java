/*
 * Resume frame for DomainUpdatedUseCase.isDomainUpdatedSince, which it re-enters with two nulls
 * and this object whenever it is resumed.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.model.template.DomainType;

public final class TemplateContinuation extends ContinuationImpl {
    /**
     * SavedType and savedName are public, mutable slots that code holding this continuation can
     * write.
     */
    public DomainType savedType;
    public final DomainUpdatedUseCase owner;
    public Object result;
    public int label;
    public String savedName;

    public TemplateContinuation(DomainUpdatedUseCase domainUpdatedUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = domainUpdatedUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.isDomainUpdatedSince(null, null, this);
        return obj;
    }
}
