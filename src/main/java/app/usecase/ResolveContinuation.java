/*
 * Resume frame for InitializationUseCase.execute, which it re-invokes with itself on each resume.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    /**
     * A public, mutable slot typed as the owning use case, separate from the final owner field.
     */
    public InitializationUseCase savedOwner;
    public final InitializationUseCase owner;
    public Object result;
    public int label;

    public ResolveContinuation(InitializationUseCase initializationUseCase, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = initializationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        obj = this.owner.execute(this);
        return obj;
    }
}
