package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class TicketSeatSelectorContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int state;
    public final ReservableCheckUseCase owner;

    public TicketSeatSelectorContinuation(ReservableCheckUseCase owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed before ticketSeatSelector is
        // re-entered.
        this.state |= Integer.MIN_VALUE;
        Object ticketSeatSelector = owner.ticketSeatSelector(this);
        // The marker goes up unboxed; wrapping it in Result would make the caller see a finished
        // call.
        if (ticketSeatSelector == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ticketSeatSelector;
        }
        return new Result<>(ticketSeatSelector);
    }
}
