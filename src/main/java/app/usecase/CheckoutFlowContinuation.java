package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class CheckoutFlowContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SelsaDexHistoryNextUseCase owner;

    public CheckoutFlowContinuation(SelsaDexHistoryNextUseCase owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before checkoutFlow sees it again.
        this.state |= Integer.MIN_VALUE;
        Object checkoutFlow = owner.checkoutFlow(null, null, this);
        // The suspend marker passes up unboxed; wrapping it would report a finished call.
        if (checkoutFlow == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return checkoutFlow;
        }
        return new Result<>(checkoutFlow);
    }
}
