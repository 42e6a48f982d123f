package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of IdentityDanalRequester.execute. */
public final class NullArgSuspendOwnerContinuation extends c_2 {
    public int label;
    public Object result;
    public final IdentityDanalRequester owner;

    public NullArgSuspendOwnerContinuation(IdentityDanalRequester owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit is set, so the step number in the low bits is still there on re-entry.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.execute(null, this);
        // Returning the marker unwrapped lets the caller suspend too. Any other value is wrapped
        // in o_2.
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
