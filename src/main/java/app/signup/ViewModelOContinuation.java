/*
 * Saves the state of a suspended SignUpPhoneViewModel.validateRequest call and resumes it by
 * calling validateRequest again with a null argument and this continuation.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelOContinuation extends ContinuationImpl {
    public SignUpPhoneViewModel L$0;
    public Object result;
    public int label;
    public final SignUpPhoneViewModel this$0;

    public ViewModelOContinuation(final SignUpPhoneViewModel this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // validateRequest's return is handed back unchanged.
        return this.this$0.validateRequest(null, this);
    }
}
