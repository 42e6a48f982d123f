/*
 * Resume state for ReservableCheckUseCase.checkReservable: invokeSuspend stores the value it is
 * handed, flags state with its sign bit and calls checkReservable with this continuation,
 * returning that call's value unchanged.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TicketSeatSelectorContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int state;
    public final ReservableCheckUseCase owner;

    public TicketSeatSelectorContinuation(ReservableCheckUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the low bits: state 2 reads as 0x80000002 afterwards.
        this.state |= Integer.MIN_VALUE;
        Object ticketSeatSelector = owner.checkReservable(this);
        if (ticketSeatSelector == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ticketSeatSelector;
        }
        return ticketSeatSelector;
    }
}
