/*
 * Resume frame for RecommendsEventUseCase.fetchRecommendsEvent. Each resume stores the value in
 * result and calls fetchRecommendsEvent with this object.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
  public final RecommendsEventUseCase owner;
  public Object result;
  public int label;

  public WriteContinuation(RecommendsEventUseCase useCase, ContinuationImpl continuation2) {
    super(continuation2);
    this.owner = useCase;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only the top bit changes, so label 2 becomes -2147483646.
    this.label |= Integer.MIN_VALUE;
    Object fetchRecommendsEvent = this.owner.fetchRecommendsEvent(this);
    // The suspended marker is returned unchanged.
    if (fetchRecommendsEvent == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return fetchRecommendsEvent;
    }
    return fetchRecommendsEvent;
  }
}
