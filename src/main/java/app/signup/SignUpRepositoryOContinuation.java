/*
 * On resume, records the resume value, sets label's sign bit and calls the static validateAccount
 * again with the view model, a null argument and this continuation.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State for validateAccount across suspension; L$0 holds the SignUpInfoViewModel between steps.
 */
public final class SignUpRepositoryOContinuation extends ContinuationImpl {
    public SignUpInfoViewModel L$0;
    public Object result;
    public int label;
    public final SignUpInfoViewModel this$0;

    public SignUpRepositoryOContinuation(final SignUpInfoViewModel this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever validateAccount returns is passed back unchanged.
        return SignUpInfoViewModel.validateAccount(this.this$0, null, this);
    }
}
