/*
 * Resume frame for HomeEventFetcher.loadRecommendEventByHospital. Resuming records the value, then
 * calls that method with 0L and this continuation.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
  public final HomeEventFetcher owner;
  public Object result;
  public int label;

  public RetryContinuation(HomeEventFetcher fetcher, ContinuationImpl continuation2) {
    super(continuation2);
    this.owner = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only the top bit is added, so label 2 becomes -2147483646.
    this.label |= Integer.MIN_VALUE;
    Object loadRecommendEventByHospital = this.owner.loadRecommendEventByHospital(0L, this);
    // COROUTINE_SUSPENDED is passed back to the caller unchanged.
    if (loadRecommendEventByHospital == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return loadRecommendEventByHospital;
    }
    return loadRecommendEventByHospital;
  }
}
