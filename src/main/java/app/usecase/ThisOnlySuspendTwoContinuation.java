package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of RecentKeywordsRequest.fetchRecentKeywords. */
public final class ThisOnlySuspendTwoContinuation extends c_2 {
    public int label;
    public Object result;
    public final RecentKeywordsRequest owner;

    public ThisOnlySuspendTwoContinuation(RecentKeywordsRequest owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Repeated resumes do no harm, because OR with the sign bit is idempotent.
        this.label |= Integer.MIN_VALUE;
        // Only this continuation is passed. The value is wrapped in o_2 unless the call suspended.
        Object r = owner.fetchRecentKeywords(this);
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
