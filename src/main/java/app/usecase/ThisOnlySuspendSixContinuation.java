/*
 * Carries the resume state for CardSecretUseCase.deleteSkipSecret and calls that method again,
 * with itself as the only argument, when the coroutine resumes.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of CardSecretUseCase.deleteSkipSecret. */
public final class ThisOnlySuspendSixContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CardSecretUseCase owner;

    public ThisOnlySuspendSixContinuation(CardSecretUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label flags a resume, so deleteSkipSecret keeps its recorded step.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.deleteSkipSecret(this);
        // COROUTINE_SUSPENDED travels up unchanged so the caller pauses as well. Any other value
        // is the completed result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
