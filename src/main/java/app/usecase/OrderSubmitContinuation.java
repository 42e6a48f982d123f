package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class OrderSubmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SelsaDexHistoryUseCase owner;

    public OrderSubmitContinuation(SelsaDexHistoryUseCase owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before orderSubmit is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object orderSubmit = owner.orderSubmit(null, this);
        // Only a finished value is boxed in Result; the suspend marker goes up as is.
        if (orderSubmit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return orderSubmit;
        }
        return new Result<>(orderSubmit);
    }
}
