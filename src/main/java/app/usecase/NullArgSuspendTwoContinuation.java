package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of ConfigsOnRequest.fetchConfigsOn. */
public final class NullArgSuspendTwoContinuation extends c_2 {
    public int label;
    public Object result;
    public final ConfigsOnRequest owner;

    public NullArgSuspendTwoContinuation(ConfigsOnRequest owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Integer.MIN_VALUE sets bit 31 only, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.fetchConfigsOn(null, this);
        // Passing the suspended marker back unchanged carries the suspension up to the caller.
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
