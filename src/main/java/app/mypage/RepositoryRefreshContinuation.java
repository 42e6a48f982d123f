/*
 * Continuation for TicketListViewModel.loadTickets. On resume it stores the value in result, sets
 * the sign bit of label, and calls loadTickets again with the same owner and this object.
 */
package app.mypage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryRefreshContinuation extends ContinuationImpl {
    public final TicketListViewModel owner;
    public Object result;
    public int label;
    public TicketListViewModel savedOwner;

    public RepositoryRefreshContinuation(TicketListViewModel ticketListViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ticketListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TicketListViewModel.loadTickets(this.owner, this);
    }
}
