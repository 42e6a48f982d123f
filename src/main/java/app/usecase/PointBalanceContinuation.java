/*
 * Resume state for ReverseGeocoder.execute: invokeSuspend records the delivered value, flags state
 * with its sign bit and calls execute(null, this), returning whatever that returns.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointBalanceContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ReverseGeocoder owner;

    /**
     * completion is resumed with the outcome when this continuation finishes.
     */
    public PointBalanceContinuation(ReverseGeocoder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object pointBalance = owner.execute(null, this);
        if (pointBalance == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return pointBalance;
        }
        return pointBalance;
    }
}
