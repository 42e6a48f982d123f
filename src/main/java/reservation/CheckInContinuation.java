package reservation;

public final class CheckInContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object result;

  public ReservationTicketViewModel savedViewModel;

  public int label;

  public final ReservationTicketViewModel viewModel;

  public CheckInContinuation(ReservationTicketViewModel ticket,
      kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
    super(continuation);
    viewModel = ticket;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only the sign bit of label is set.
    label |= Integer.MIN_VALUE;
    // The checkIn result is returned as is, with no wrapping.
    // Resumed with the outcome of the call it waited on (it is that call's completion), it hands that
    // outcome on; calling again with 0 for the id would start over without it.
    kotlin.ResultKt.throwOnFailure(result);
    return result;
  }
}
