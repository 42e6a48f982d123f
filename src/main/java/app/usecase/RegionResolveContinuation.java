/*
 * Resume state for GetAllUsableTicketsUseCase.getAllUsableTickets: invokeSuspend records the value
 * it is resumed with, ORs Integer.MIN_VALUE into state and re-enters getAllUsableTickets with null
 * for both leading parameters and this continuation.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RegionResolveContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final GetAllUsableTicketsUseCase owner;

    /**
     * completion is resumed with the outcome when this continuation finishes.
     */
    public RegionResolveContinuation(GetAllUsableTicketsUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object regionResolve = owner.getAllUsableTickets(null, null, this);
        if (regionResolve == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return regionResolve;
        }
        return regionResolve;
    }
}
