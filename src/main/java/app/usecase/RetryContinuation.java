package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class RetryContinuation extends Continuation2 {
  public final HomeEventFetcher owner;
  public Object result;
  public int label;

  public RetryContinuation(HomeEventFetcher fetcher, Continuation2 continuation2) {
    super(continuation2);
    this.owner = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object loadRecommendEventByHospital = this.owner.loadRecommendEventByHospital(0L, this);
    if (loadRecommendEventByHospital == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return loadRecommendEventByHospital;
    }
    return new Result(loadRecommendEventByHospital);
  }
}
