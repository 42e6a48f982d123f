package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class MembershipCheckContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GetTvRepliesUseCase owner;

    public MembershipCheckContinuation(GetTvRepliesUseCase owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before membershipCheck is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object membershipCheck = owner.membershipCheck(this);
        // The suspend marker passes up unboxed; a finished value is wrapped in Result.
        if (membershipCheck == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return membershipCheck;
        }
        return new Result<>(membershipCheck);
    }
}
