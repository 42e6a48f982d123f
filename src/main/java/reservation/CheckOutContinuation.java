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
    // Resumed with the outcome of the call it waited on (it is that call's completion), it hands that
    // outcome on; calling again with 0 for the id would start over without it.
    kotlin.ResultKt.throwOnFailure($result);
    return $result;
  }
}
