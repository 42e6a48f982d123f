/*
 * Resume frame for ValidateUseCase.validate: it keeps the caller's continuation as its completion
 * and, when resumed, calls validate again with itself.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyContinuation extends ContinuationImpl {
    public final ValidateUseCase owner;
    public Object result;
    public int label;

    public ApplyContinuation(ValidateUseCase validateUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = validateUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit while keeping the low bits; for example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.validate(null, this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : obj; // kotlin.Result cannot be boxed from Java
    }
}
