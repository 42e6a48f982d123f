package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class FilterContinuation extends Continuation2 {
  public final PromotionRepliesFetcher owner;
  public Object result;
  public int label;

  public FilterContinuation(PromotionRepliesFetcher fetcher, Continuation2 continuation2) {
    super(continuation2);
    this.owner = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object fetchPromotionReplies = this.owner.fetchPromotionReplies(this);
    if (fetchPromotionReplies == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return fetchPromotionReplies;
    }
    return new Result(fetchPromotionReplies);
  }
}
