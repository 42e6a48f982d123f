/*
 * Resume state for DeleteRecentKeywordsUseCase.deleteRecentKeywords: invokeSuspend saves the
 * incoming value, marks state with Integer.MIN_VALUE and calls deleteRecentKeywords(null, this),
 * returning its value as is.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SeatMapLoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final DeleteRecentKeywordsUseCase owner;

    public SeatMapLoadContinuation(DeleteRecentKeywordsUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; state 2 becomes 0x80000002, keeping the step number.
        this.state |= Integer.MIN_VALUE;
        Object seatMapLoad = owner.deleteRecentKeywords(null, this);
        if (seatMapLoad == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return seatMapLoad;
        }
        return seatMapLoad;
    }
}
