package app.signup;

import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PhoneNumStepMContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InputPhoneNumFragment this$0;

    public PhoneNumStepMContinuation(final InputPhoneNumFragment this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks a resume of this state. The return value of collectFlowX is passed
        // back to the caller.
        return InputPhoneNumFragment.Companion.collectSecondFlow(this.this$0, this);
    }
}
