/*
 * Kotlin coroutine continuation that resumes fetchAppCheckToken on service, keeping the state and
 * the resumed value between suspensions.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final VerificationRepository service;
    public int state;
    public Object result;

    public ResultContinuation(VerificationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        service = repository;
    }

    /**
     * Records the value it was resumed with and re-enters fetchAppCheckToken with this object as
     * its continuation.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Sets only the sign bit, so a state of 2 becomes 0x80000002.
        state |= Integer.MIN_VALUE;
        return service.fetchAppCheckToken(this);
    }
}
