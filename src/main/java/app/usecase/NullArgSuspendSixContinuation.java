package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of HomeCountryCodePatchCall.patchHomeCountryCode. */
public final class NullArgSuspendSixContinuation extends c_2 {
    public int label;
    public Object result;
    public final HomeCountryCodePatchCall owner;

    public NullArgSuspendSixContinuation(HomeCountryCodePatchCall owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, and the lower bits still carry the step.
        this.label |= Integer.MIN_VALUE;
        // The null argument is fixed, so the resumed call cannot get the caller's original value
        // from it.
        Object r = owner.patchHomeCountryCode(null, this);
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
