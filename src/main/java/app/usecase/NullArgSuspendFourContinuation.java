package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;

/** Continuation of RecommendKeywordsRequest.fetchRecommendKeywords. */
public final class NullArgSuspendFourContinuation extends c_2 {
    public int label;
    public Object result;
    public final RecommendKeywordsRequest owner;

    public NullArgSuspendFourContinuation(RecommendKeywordsRequest owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting bit 31 leaves the step intact: label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // The null argument is fixed, so the resumed call gets nothing from the original caller's
        // argument.
        Object r = owner.fetchRecommendKeywords(null, this);
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
