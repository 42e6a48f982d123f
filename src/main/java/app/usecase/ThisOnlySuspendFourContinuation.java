/*
 * Carries the resume state for CardDeleteCall.deleteCard. On resume it calls deleteCard again,
 * passing only itself, and returns what it gets back.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of CardDeleteCall.deleteCard. */
public final class ThisOnlySuspendFourContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CardDeleteCall owner;

    public ThisOnlySuspendFourContinuation(CardDeleteCall owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label so deleteCard recognises this call as a resume.
        this.label |= Integer.MIN_VALUE;
        Object r = owner.deleteCard(this);
        // If deleteCard suspends again, the marker goes straight to the caller. Otherwise r is the
        // result.
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
