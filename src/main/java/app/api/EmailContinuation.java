/*
 * Kotlin coroutine continuation that resumes sendEmailCode on the VerificationRepository held in
 * service, keeping the state and the resumed value between suspensions.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.model.network.verify.Email;

public final class EmailContinuation extends ContinuationImpl {
    public VerificationRepository repository;
    public Email.RQ request;
    public final VerificationRepository service;
    public int state;
    public Object result;

    public EmailContinuation(VerificationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        service = repository;
    }

    /**
     * Stores the resumed value, flags the state and re-enters sendEmailCode with this object as
     * its continuation.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Setting only the sign bit keeps the lower bits of state, so a state of 1 becomes
        // 0x80000001.
        state |= Integer.MIN_VALUE;
        return service.sendEmailCode(null, this);
    }
}
