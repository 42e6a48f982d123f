package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of ProfilesPatchCall.patchProfiles. */
public final class NullArgSuspendFiveContinuation extends c_2 {
    public int label;
    public Object result;
    public final ProfilesPatchCall owner;

    public NullArgSuspendFiveContinuation(ProfilesPatchCall owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR adds only the sign bit: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.patchProfiles(null, this);
        // A finished value is wrapped in o_2. The suspended marker is returned untouched.
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
