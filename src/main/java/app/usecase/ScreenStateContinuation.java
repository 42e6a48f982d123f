/*
 * Resume state for IncludedLayouts.screenState; invokeSuspend keeps the value it receives, flags
 * state with its sign bit and re-enters screenState with this continuation, passing back
 * COROUTINE_SUSPENDED or the finished value.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class ScreenStateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final IncludedLayouts owner;

    /**
     * completion is the continuation resumed once this one finishes.
     */
    public ScreenStateContinuation(IncludedLayouts owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object screenState = owner.screenState(this);
        if (screenState == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return screenState;
        }
        return screenState;
    }
}
