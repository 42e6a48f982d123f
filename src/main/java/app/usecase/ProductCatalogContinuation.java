package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class ProductCatalogContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int state;
    public final ValidateProfileUseCase owner;

    public ProductCatalogContinuation(ValidateProfileUseCase owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before productCatalog is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object productCatalog = owner.productCatalog(this);
        // The suspend marker must pass up unboxed; only a finished value gets wrapped in Result.
        if (productCatalog == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return productCatalog;
        }
        return new Result<>(productCatalog);
    }
}
