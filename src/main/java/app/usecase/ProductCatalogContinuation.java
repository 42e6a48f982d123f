/*
 * Resume state for ValidateProfileUseCase.validateProfile; invokeSuspend saves its argument in
 * result, ORs the sign bit into state and re-enters validateProfile with this continuation,
 * returning its value unchanged.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProductCatalogContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int state;
    public final ValidateProfileUseCase owner;

    public ProductCatalogContinuation(ValidateProfileUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits, so state 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        Object productCatalog = owner.validateProfile(this);
        if (productCatalog == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return productCatalog;
        }
        return productCatalog;
    }
}
