package reservation;

public final class CheckOutContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public int label;

  public ReservationTicketViewModel savedViewModel;

  public Object result;

  public final ReservationTicketViewModel mOwner;

  public CheckOutContinuation(ReservationTicketViewModel ticket,
      kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
    super(continuation);
    mOwner = ticket;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Only the sign bit of label is set.
    this.label |= Integer.MIN_VALUE;
    // The checkOut result is returned as is, with no wrapping.
    return mOwner.loadTickets(0L, this);
  }
}
