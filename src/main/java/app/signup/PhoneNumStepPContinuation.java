/*
 * Tracks a suspended collectFifthFlow call for one InputPhoneNumFragment; invokeSuspend saves the
 * resume value, marks label with its top bit and calls collectFifthFlow again with this
 * continuation.
 */
package app.signup;

import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PhoneNumStepPContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InputPhoneNumFragment this$0;

    public PhoneNumStepPContinuation(final InputPhoneNumFragment this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR leaves the bit set, so repeated resumes keep it.
        this.label |= Integer.MIN_VALUE;
        InputPhoneNumFragment.Companion.collectFifthFlow(this.this$0, this);
        // Reports suspension no matter what collectFifthFlow returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
