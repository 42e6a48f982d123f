/*
 * Resume state for GetTvRepliesUseCase.getTvReplies: invokeSuspend keeps the value it is handed,
 * sets the sign bit of state and calls getTvReplies with this continuation, passing back either
 * COROUTINE_SUSPENDED or the finished value.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MembershipCheckContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GetTvRepliesUseCase owner;

    public MembershipCheckContinuation(GetTvRepliesUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR keeps the step number: state 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        Object membershipCheck = owner.getTvReplies(this);
        if (membershipCheck == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return membershipCheck;
        }
        return membershipCheck;
    }
}
