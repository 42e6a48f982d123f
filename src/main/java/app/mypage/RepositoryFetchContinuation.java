package app.mypage;

import coroutines.Continuation2;

/**
 * Resumption frame for loadRefundInfo. It keeps the owner and the last result so the call can
 * continue after suspending.
 */
public final class RepositoryFetchContinuation extends Continuation2 {
    public final TicketListViewModel owner;
    public Object result;
    public int label;
    public TicketListViewModel savedOwner;

    public RepositoryFetchContinuation(TicketListViewModel ticketListViewModel, Continuation2 continuation) {
        super(continuation);
        this.owner = ticketListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as a resumption, which the re-entered method reads
        // before continuing.
        this.label |= Integer.MIN_VALUE;
        return TicketListViewModel.loadRefundInfo(this.owner, this);
    }
}
