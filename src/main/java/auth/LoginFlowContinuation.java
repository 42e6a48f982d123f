/*
 * Keeps the saved state of a suspended signInWithGoogle call. Its two callbacks and the resumed
 * result survive the suspension, and invokeSuspend re-enters signInWithGoogle with this object.
 */
package auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function1;

public final class LoginFlowContinuation extends ContinuationImpl {
    public Function1 onFailureCallback;
    public Function1 onSuccessCallback;
    public Object result;
    public int continuationState;
    public final NaverSdkInitializer loginFlow;

    public LoginFlowContinuation(final NaverSdkInitializer loginFlow, final ContinuationImpl continuation) {
        super(continuation);
        this.loginFlow = loginFlow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit flags that the next call resumes the sign-in rather than starting it.
        this.continuationState |= -2147483648;
        return this.loginFlow.signInWithGoogle(null, null, null, null, this);
    }
}
