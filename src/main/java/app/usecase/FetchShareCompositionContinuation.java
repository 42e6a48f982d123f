package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of ShareUseCase.fetchShareComposition. */
public final class FetchShareCompositionContinuation extends c_2 {
    public int label;
    public Object result;
    public final ShareUseCase owner;

    public FetchShareCompositionContinuation(ShareUseCase owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR adds the sign bit and keeps the step: label 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.fetchShareComposition(null, this);
        // The suspended marker goes back as is. A completed value is wrapped in o_2.
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
