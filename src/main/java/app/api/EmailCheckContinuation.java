/*
 * Kotlin coroutine continuation that resumes checkEmailCode on the VerificationRepository held in
 * service, keeping the state and the resumed value between suspensions.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.model.network.verify.EmailCheck;

public final class EmailCheckContinuation extends ContinuationImpl {
    public VerificationRepository repository;
    public EmailCheck.RQ request;
    public final VerificationRepository service;
    public int state;
    public Object result;

    public EmailCheckContinuation(VerificationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        service = repository;
    }

    /**
     * Stores the resumed value, flags the state and re-enters checkEmailCode with this object as
     * its continuation.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so a state
        // of 1 becomes 0x80000001.
        state |= Integer.MIN_VALUE;
        return service.checkEmailCode(null, this);
    }
}
