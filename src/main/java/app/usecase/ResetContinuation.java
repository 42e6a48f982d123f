package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class ResetContinuation extends Continuation2 {
  public final ReservationFetcher owner;
  public Object result;
  public int label;

  public ResetContinuation(ReservationFetcher fetcher, Continuation2 continuation2) {
    super(continuation2);
    this.owner = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object loadReservations = this.owner.loadReservations(null, this);
    if (loadReservations == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return loadReservations;
    }
    return new Result(loadReservations);
  }
}
