/*
 * Keeps the saved state of a suspended LoginRequester.login call; invokeSuspend stores the resumed
 * value, sets the top bit of the state to mark a resumption, and calls login again with this
 * object.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class StepContinuation extends ContinuationImpl {
    public Function1 onResult;
    public Object value;
    public int continuationState;
    public final LoginRequester stepper;

    public StepContinuation(final LoginRequester stepper, final ContinuationImpl continuation) {
        super(continuation);
        this.stepper = stepper;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        this.continuationState |= -2147483648;
        return this.stepper.login(null, false, null, this);
    }
}
