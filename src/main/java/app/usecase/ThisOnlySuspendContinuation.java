/*
 * Carries the resume state for KeywordRankingsFetcher.execute. On resume it calls execute again,
 * with this object as its only argument, and passes back the result.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of KeywordRankingsFetcher.execute. */
public final class ThisOnlySuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final KeywordRankingsFetcher owner;

    public ThisOnlySuspendContinuation(KeywordRankingsFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label flags a resume, so execute continues from its stored step.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.execute(this);
        // COROUTINE_SUSPENDED goes back unchanged so the caller pauses too. Otherwise r is the
        // finished value.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
