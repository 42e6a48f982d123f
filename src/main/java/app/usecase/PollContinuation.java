package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class PollContinuation extends Continuation2 {
  public final SalesProductOptionFetcher owner;
  public Object result;
  public int label;

  public PollContinuation(SalesProductOptionFetcher fetcher, Continuation2 continuation2) {
    super(continuation2);
    this.owner = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object loadSalesProductOption = this.owner.loadSalesProductOption(0L, this);
    if (loadSalesProductOption == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return loadSalesProductOption;
    }
    return new Result(loadSalesProductOption);
  }
}
