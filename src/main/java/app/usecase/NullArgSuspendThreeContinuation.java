package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of MyInterestingRequest.fetchMyInteresting. */
public final class NullArgSuspendThreeContinuation extends c_2 {
    public int label;
    public Object result;
    public final MyInterestingRequest owner;

    public NullArgSuspendThreeContinuation(MyInterestingRequest owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR keeps the existing step bits and only adds the sign bit to flag a resume.
        this.label |= Integer.MIN_VALUE;
        // null is a fixed argument here, not the value the original caller passed.
        Object r = owner.fetchMyInteresting(null, this);
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
