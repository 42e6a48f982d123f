package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of GetProfilesUseCase.getProfiles. */
public final class ThisOnlySuspendFiveContinuation extends c_2 {
    public int label;
    public Object result;
    public final GetProfilesUseCase owner;

    public ThisOnlySuspendFiveContinuation(GetProfilesUseCase owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, and OR leaves the step bits as they were.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.getProfiles(this);
        // The suspended marker must stay unwrapped so the caller suspends as well.
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
