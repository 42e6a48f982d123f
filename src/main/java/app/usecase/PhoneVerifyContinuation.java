/*
 * Carries the resume state for SendSmsUseCase.sendSms, including fields for that method's
 * arguments and intermediate values. On resume it calls sendSms again with this object as the
 * continuation.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import jalvitro.mobile.domain.constants.Constants;
import jalvitro.mobile.domain.model.ui.members.PhoneCountry;

/** Continuation of SendSmsUseCase.sendSms. */
public final class PhoneVerifyContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final SendSmsUseCase owner;

    /**
     * Slots that sendSms can use to keep the phone, country, verify type, device id, owner and
     * account guid across a suspension. invokeSuspend passes null for every argument, so any of
     * these values needed after a resume must come from here.
     */
    public String phone;
    public PhoneCountry country;
    public Constants.VerifyType type;
    public String deviceId;
    public SendSmsUseCase savedOwner;
    public String accountGuid;
    public int label2;

    public PhoneVerifyContinuation(SendSmsUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The resume flag is set in the sign bit of label2, not label, so label2 is the field
        // sendSms sees flagged on resume.
        this.label2 |= Integer.MIN_VALUE;
        Object r = owner.sendSms(null, null, null, null, null, this);
        if (r == CoroutineSingletons.COROUTINE_SUSPENDED) return r;
        return r;
    }
}
