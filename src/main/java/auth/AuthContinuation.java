/*
 * Holds the saved state of a suspended initializeSdk call on NaverSdkInitializer. Its public
 * fields keep the context, callback, flag and pending request across the suspension, and
 * invokeSuspend resumes by calling initializeSdk again with this object.
 */
package auth;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function5;

import kotlin.jvm.functions.Function1;

public final class AuthContinuation extends ContinuationImpl {
    public Context context;
    public Function1 callback;
    public boolean forceRefresh;
    public NaverSdkInitializer loginFlowState;
    public Object result;
    public int continuationState;
    public Function5 pendingRequest;
    public final NaverSdkInitializer flow;

    public AuthContinuation(final NaverSdkInitializer flow, final ContinuationImpl continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the top bit marks the next call as a resumption.
        this.continuationState |= -2147483648;
        return this.flow.initializeSdk(null, null, null, this);
    }
}
