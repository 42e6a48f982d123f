package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of HospitalConfigCall.fetchHospitalConfigs. */
public final class ZeroLongSuspendTwoContinuation extends c_2 {
    public int label;
    public Object result;
    public final HospitalConfigCall owner;

    public ZeroLongSuspendTwoContinuation(HospitalConfigCall owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, and the step stays in the lower bits.
        this.label |= Integer.MIN_VALUE;
        // 0L is a fixed argument, so the resumed call never sees the id the original caller
        // passed.
        Object r = owner.fetchHospitalConfigs(0L, this);
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
