package app.usecase;

import Ue.o_2;
import Ze.a_2;
import af.c_2;
import jalvitro.mobile.domain.constants.Constants;
import jalvitro.mobile.domain.model.ui.members.PhoneCountry;

/** Continuation of SendSmsUseCase.sendSms. */
public final class PhoneVerifyContinuation extends c_2 {
    public Object result;
    public int label;

    public final SendSmsUseCase owner;

    public String phone;
    public PhoneCountry country;
    public Constants.VerifyType type;
    public String deviceId;
    public SendSmsUseCase savedOwner;
    public String accountGuid;
    /**
     * label2, not label, carries the resume flag for sendSms. The plain label field is never
     * changed here.
     */
    public int label2;

    public PhoneVerifyContinuation(SendSmsUseCase owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR sets bit 31 of label2 only: a value of 1 becomes 0x80000001.
        this.label2 |= Integer.MIN_VALUE;
        // All five arguments are fixed nulls, and the fields above are the only per-call values
        // this object holds.
        Object r = owner.sendSms(null, null, null, null, null, this);
        if (r == a_2.COROUTINE_SUSPENDED) return r;
        return new o_2<>(r);
    }
}
