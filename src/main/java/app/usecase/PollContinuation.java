/*
 * Resume frame for SalesProductOptionFetcher.loadSalesProductOption. Resuming stores the value in
 * result and calls loadSalesProductOption with 0L and this continuation.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
  public final SalesProductOptionFetcher owner;
  public Object result;
  public int label;

  public PollContinuation(SalesProductOptionFetcher fetcher, ContinuationImpl continuation2) {
    super(continuation2);
    this.owner = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // OR-ing in Integer.MIN_VALUE sets only the top bit, so label 3 becomes -2147483645.
    this.label |= Integer.MIN_VALUE;
    Object loadSalesProductOption = this.owner.loadSalesProductOption(0L, this);
    if (loadSalesProductOption == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return loadSalesProductOption;
    }
    return loadSalesProductOption;
  }
}
