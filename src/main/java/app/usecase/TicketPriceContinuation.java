package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class TicketPriceContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final RequestCardSecretUseCase owner;

    public TicketPriceContinuation(RequestCardSecretUseCase owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before ticketPrice is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object ticketPrice = owner.ticketPrice(null, false, this);
        // The suspend marker passes up unboxed; a finished value is wrapped in Result.
        if (ticketPrice == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ticketPrice;
        }
        return new Result<>(ticketPrice);
    }
}
