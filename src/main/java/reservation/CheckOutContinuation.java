package reservation;

public final class CheckOutContinuation extends af.c_2 {

  public int label;

  public ReservationTicketViewModel savedViewModel;

  public Object result;

  public final ReservationTicketViewModel mOwner;

  public CheckOutContinuation(ReservationTicketViewModel ticket,
      af.c_2 continuation) {
    super(continuation);
    mOwner = ticket;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Only the sign bit of label is set.
    this.label |= Integer.MIN_VALUE;
    // The checkOut result is returned as is, with no wrapping.
    return ReservationTicketViewModel.checkOut(mOwner, 0L, this);
  }
}
