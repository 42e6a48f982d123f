/*
 * Resume frame for PromotionRepliesFetcher.fetchPromotionReplies: the value delivered on resume
 * goes into result, then fetchPromotionReplies runs again with this object.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterContinuation extends ContinuationImpl {
  public final PromotionRepliesFetcher owner;
  public Object result;
  public int label;

  public FilterContinuation(PromotionRepliesFetcher fetcher, ContinuationImpl continuation2) {
    super(continuation2);
    this.owner = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The flag is set before the call, so it is already in place when fetchPromotionReplies
    // receives this object; label 1 becomes -2147483647.
    this.label |= Integer.MIN_VALUE;
    Object fetchPromotionReplies = this.owner.fetchPromotionReplies(this);
    if (fetchPromotionReplies == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return fetchPromotionReplies;
    }
    return fetchPromotionReplies; // kotlin.Result cannot be boxed from Java
  }
}
