/*
 * Keeps the state of a suspended SignUpFormCollector.populateFields call, with slots typed
 * SignUpFormCollector and SignUpBundleModel, and on resume calls populateFields again with null
 * and itself.
 */
package app.signup;

import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitContinuation extends ContinuationImpl {
    public SignUpFormCollector L$0;
    public SignUpBundleModel L$1;
    public Object result;
    public int label;
    public final SignUpFormCollector this$0;

    public SubmitContinuation(final SignUpFormCollector this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // populateFields' return, a value or suspension, goes straight back to the caller.
        return this.this$0.populateFields(null, this);
    }
}
