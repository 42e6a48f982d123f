/*
 * Carries the resume state for ConfigsRequest.fetchConfigs. On resume it calls fetchConfigs again
 * with itself as the sole argument and passes back the return value.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ConfigsRequest.fetchConfigs. */
public final class ThisOnlySuspendThreeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ConfigsRequest owner;

    public ThisOnlySuspendThreeContinuation(ConfigsRequest owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label tells fetchConfigs that this continuation is resuming.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.fetchConfigs(this);
        // A suspended marker is returned unchanged so the caller pauses too. Otherwise r is the
        // finished value.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
