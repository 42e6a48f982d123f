/*
 * Resume state for SmsCheckUseCase.verifySms; invokeSuspend records the value it is handed, sets
 * the sign bit of state and re-enters verifySms with null and this continuation, returning its
 * value.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SeatReserveContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SmsCheckUseCase owner;

    public SeatReserveContinuation(SmsCheckUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low 31 bits of state survive the OR unchanged.
        this.state |= Integer.MIN_VALUE;
        Object seatReserve = owner.verifySms(null, this);
        if (seatReserve == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return seatReserve;
        }
        return seatReserve;
    }
}
