/*
 * Resume frame for ConsultationFetcher.loadConsultationsMore, linked to the caller's continuation
 * through the ContinuationImpl constructor.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloseContinuation extends ContinuationImpl {
  public final ConsultationFetcher owner;
  public Object result;
  public int label;

  public CloseContinuation(ConsultationFetcher fetcher, ContinuationImpl continuation2) {
    super(continuation2);
    this.owner = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only the top bit is forced on, so the step number in the low bits survives; label 0 becomes
    // Integer.MIN_VALUE.
    this.label |= Integer.MIN_VALUE;
    Object loadConsultationsMore = this.owner.loadConsultationsMore(null, this);
    if (loadConsultationsMore == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return loadConsultationsMore;
    }
    return loadConsultationsMore; // kotlin.Result cannot be boxed from Java
  }
}
