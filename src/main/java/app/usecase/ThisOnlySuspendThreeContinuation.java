package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of ConfigsRequest.fetchConfigs. */
public final class ThisOnlySuspendThreeContinuation extends c_2 {
    public int label;
    public Object result;
    public final ConfigsRequest owner;

    public ThisOnlySuspendThreeContinuation(ConfigsRequest owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, and the lower bits still name the step to continue from.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.fetchConfigs(this);
        // The suspended marker must not be wrapped, or the caller would take it as a finished
        // value.
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
