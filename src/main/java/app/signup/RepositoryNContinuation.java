/*
 * Suspension state for SignUpInfoViewModel.buildSignUpRequest; resuming stores the value, sets
 * label's sign bit and re-enters that static method with the view model and itself.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryNContinuation extends ContinuationImpl {
    public SignUpInfoViewModel L$0;
    public Object result;
    public int label;
    public final SignUpInfoViewModel this$0;

    public RepositoryNContinuation(final SignUpInfoViewModel this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // buildSignUpRequest's return, a result or suspension, goes straight back to the caller.
        return SignUpInfoViewModel.buildSignUpRequest(this.this$0, this);
    }
}
