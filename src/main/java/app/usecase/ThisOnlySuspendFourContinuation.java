package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of CardDeleteCall.deleteCard. */
public final class ThisOnlySuspendFourContinuation extends c_2 {
    public int label;
    public Object result;
    public final CardDeleteCall owner;

    public ThisOnlySuspendFourContinuation(CardDeleteCall owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume. The step number in the low bits is preserved.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.deleteCard(this);
        // The suspended marker passes back unwrapped. Anything else is wrapped in o_2.
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
