/*
 * Resume state for RequestCardSecretUseCase.requestCardSecret: invokeSuspend records the value it
 * receives, marks state with Integer.MIN_VALUE and re-enters requestCardSecret with null, false
 * and this continuation.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TicketPriceContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final RequestCardSecretUseCase owner;

    public TicketPriceContinuation(RequestCardSecretUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 changes, so state 0 becomes Integer.MIN_VALUE.
        this.state |= Integer.MIN_VALUE;
        Object ticketPrice = owner.requestCardSecret(null, false, this);
        if (ticketPrice == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return ticketPrice;
        }
        return ticketPrice;
    }
}
