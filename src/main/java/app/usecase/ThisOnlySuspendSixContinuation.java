package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of CardSecretUseCase.deleteSkipSecret. */
public final class ThisOnlySuspendSixContinuation extends c_2 {
    public int label;
    public Object result;
    public final CardSecretUseCase owner;

    public ThisOnlySuspendSixContinuation(CardSecretUseCase owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume without losing the step in the low bits.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.deleteSkipSecret(this);
        // Wrapping the marker in o_2 would hide the suspension, so it is returned bare.
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
