/*
 * Carries the resume state for ConfigsFetcher.execute. On resume it calls execute again with
 * itself as the continuation and passes back what execute returns.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ConfigsFetcher.execute. */
public final class NullArgSuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigsFetcher owner;

    public NullArgSuspendContinuation(ConfigsFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label flags this object as resuming, so execute continues from the step
        // stored in label.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.execute(null, this);
        // A suspended marker goes straight back up so the caller also pauses. Otherwise r is the
        // completed value.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
