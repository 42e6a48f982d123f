package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of CodesRequest.fetchCodes. */
public final class NullArgSuspendPlainContinuation extends c_2 {
    public int label;
    public Object result;
    public final CodesRequest owner;

    public NullArgSuspendPlainContinuation(CodesRequest owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume without changing the step bits below it.
        this.label |= Integer.MIN_VALUE;
        // The null argument is fixed, so anything the resumed call needs must come from this
        // object.
        Object r = owner.fetchCodes(null, this);
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
