package app.usecase;

import af.ContinuationImpl;
import Ze.CoroutineSingletons;
import Ue.Result;

public final class SeatReserveContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SmsCheckUseCase owner;

    public SeatReserveContinuation(SmsCheckUseCase owner, ContinuationImpl completion) {
        this.owner = owner;
        super(completion);
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this frame as resumed before seatReserve is re-entered.
        this.state |= Integer.MIN_VALUE;
        Object seatReserve = owner.seatReserve(null, this);
        // The suspend marker passes up unboxed; a finished value is wrapped in Result.
        if (seatReserve == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return seatReserve;
        }
        return new Result<>(seatReserve);
    }
}
