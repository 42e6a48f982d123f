package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;
import jalvitro.mobile.domain.model.template.DomainType;

public final class TemplateContinuation extends Continuation2 {
    public DomainType savedType;
    public final DomainUpdatedUseCase owner;
    public Object result;
    public int label;
    public String savedName;

    public TemplateContinuation(DomainUpdatedUseCase domainUpdatedUseCase, Continuation2 continuation2) {
        super(continuation2);
        this.owner = domainUpdatedUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.isDomainUpdatedSince(null, null, this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result<>(obj);
    }
}
