/*
 * Carries the resume state for ConfigsOnRequest.fetchConfigsOn. When the coroutine resumes, it
 * calls that method again with itself as the continuation.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ConfigsOnRequest.fetchConfigsOn. */
public final class NullArgSuspendTwoContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigsOnRequest owner;

    public NullArgSuspendTwoContinuation(ConfigsOnRequest owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label so fetchConfigsOn recognises a resume and keeps its recorded
        // step.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.fetchConfigsOn(null, this);
        // COROUTINE_SUSPENDED is passed back unchanged, so the caller pauses as well. Otherwise r
        // is the outcome.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
