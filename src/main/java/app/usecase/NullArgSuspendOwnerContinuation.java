/*
 * Carries the resume state for IdentityDanalRequester.execute. On resume it calls execute again
 * with itself as the continuation and passes back the return value.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of IdentityDanalRequester.execute. */
public final class NullArgSuspendOwnerContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final IdentityDanalRequester owner;

    public NullArgSuspendOwnerContinuation(IdentityDanalRequester owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label so execute recognises this object as a resumed continuation
        // and reuses it.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.execute(null, this);
        // The suspended marker travels up unchanged so the caller pauses too. Anything else is the
        // completed value.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
