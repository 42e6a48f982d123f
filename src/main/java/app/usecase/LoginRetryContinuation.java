/*
 * Resume state for HospitalDetailFetcher.loginRetry; invokeSuspend records its argument, marks
 * state with Integer.MIN_VALUE and calls loginRetry with 0L and this continuation, returning what
 * that call returns.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoginRetryContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final HospitalDetailFetcher owner;

    /**
     * owner is the HospitalDetailFetcher re-entered on resume; completion receives the final
     * outcome.
     */
    public LoginRetryContinuation(HospitalDetailFetcher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object loginRetry = owner.loginRetry(0L, this);
        if (loginRetry == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loginRetry;
        }
        return loginRetry; // kotlin.Result cannot be boxed from Java
    }
}
