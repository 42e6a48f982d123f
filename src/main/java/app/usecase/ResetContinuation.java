/*
 * Resume frame for ReservationFetcher.loadReservations. It is linked to the caller's continuation
 * and re-enters loadReservations with null and itself on resume.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
  public final ReservationFetcher owner;
  public Object result;
  public int label;

  public ResetContinuation(ReservationFetcher fetcher, ContinuationImpl continuation2) {
    super(continuation2);
    this.owner = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Label 1 becomes -2147483647, because only the sign bit changes.
    this.label |= Integer.MIN_VALUE;
    Object loadReservations = this.owner.loadReservations(null, this);
    // The suspended marker is returned straight to the caller.
    if (loadReservations == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return loadReservations;
    }
    return loadReservations;
  }
}
