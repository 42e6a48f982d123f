package app.signup;

import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PhoneNumStepKContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InputPhoneNumFragment this$0;

    public PhoneNumStepKContinuation(final InputPhoneNumFragment this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks a resume of this state. The return value of collectFlowW1 is passed
        // back to the caller, whether a result or suspension.
        return InputPhoneNumFragment.Companion.collectFirstFlow(this.this$0, this);
    }
}
