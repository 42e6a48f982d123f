/*
 * Kotlin coroutine continuation that resumes sendSmsCode on the VerificationRepository held in
 * service, keeping the state and the resumed value between suspensions.
 */
package app.api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.model.network.verify.Sms;

public final class SmsContinuation extends ContinuationImpl {
    public VerificationRepository repository;
    public Sms.RQ request;
    public final VerificationRepository service;
    public int state;
    public Object result;

    public SmsContinuation(VerificationRepository repository, ContinuationImpl continuation) {
        super(continuation);
        service = repository;
    }

    /**
     * Stores the resumed value, flags the state and re-enters sendSmsCode with this object as its
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Setting only the sign bit keeps the lower bits of state, so a state of 1 becomes
        // 0x80000001.
        state |= Integer.MIN_VALUE;
        return service.sendSmsCode(null, this);
    }
}
