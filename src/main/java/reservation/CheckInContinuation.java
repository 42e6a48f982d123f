package reservation;

public final class CheckInContinuation extends af.c_2 {

  public Object result;

  public ReservationTicketViewModel savedViewModel;

  public int label;

  public final ReservationTicketViewModel viewModel;

  public CheckInContinuation(ReservationTicketViewModel ticket,
      af.c_2 continuation) {
    super(continuation);
    viewModel = ticket;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only the sign bit of label is set.
    label |= Integer.MIN_VALUE;
    // The checkIn result is returned as is, with no wrapping.
    return ReservationTicketViewModel.checkIn(viewModel, 0L, this);
  }
}
