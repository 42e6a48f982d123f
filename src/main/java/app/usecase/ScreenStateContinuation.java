package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;
import app.layout.IncludedLayouts;

public final class ScreenStateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final IncludedLayouts owner;

    public ScreenStateContinuation(IncludedLayouts owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before screenState is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object screenState = owner.screenState(this);
        // The suspend marker passes up unboxed; a finished value is wrapped in Result.
        if (screenState == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return screenState;
        }
        return new Result<>(screenState);
    }
}
