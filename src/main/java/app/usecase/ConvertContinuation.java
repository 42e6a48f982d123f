/*
 * Resume frame for VerifySecretUseCase.verifySecret. Each resume records the incoming value and
 * calls verifySecret again with null and this continuation.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConvertContinuation extends ContinuationImpl {
    public final VerifySecretUseCase owner;
    public Object result;
    public int label;

    public ConvertContinuation(VerifySecretUseCase verifySecretUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = verifySecretUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE makes label negative; label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.verifySecret(null, this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : obj; // kotlin.Result cannot be boxed from Java
    }
}
