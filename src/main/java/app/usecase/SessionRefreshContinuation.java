/*
 * Resume state for MyInterestingUseCase.fetchMyInteresting: invokeSuspend stores the value it is
 * resumed with, flags state via bit 31 and calls fetchMyInteresting with this continuation,
 * returning its value unchanged.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SessionRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MyInterestingUseCase owner;

    /**
     * owner is re-entered on each resume; completion receives the final outcome.
     */
    public SessionRefreshContinuation(MyInterestingUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object sessionRefresh = owner.fetchMyInteresting(this);
        if (sessionRefresh == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sessionRefresh;
        }
        return sessionRefresh;
    }
}
