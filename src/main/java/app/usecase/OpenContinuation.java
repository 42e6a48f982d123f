/*
 * Resume frame for TicketGroupFetcher.loadTicketGroups. On resume it records the incoming value,
 * then re-enters loadTicketGroups with null and this continuation.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OpenContinuation extends ContinuationImpl {
  public final TicketGroupFetcher owner;
  public Object result;
  public int label;

  public OpenContinuation(TicketGroupFetcher fetcher, ContinuationImpl continuation2) {
    super(continuation2);
    this.owner = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit is set and the low bits are kept, so label 1 becomes -2147483647.
    this.label |= Integer.MIN_VALUE;
    Object loadTicketGroups = this.owner.loadTicketGroups(null, this);
    if (loadTicketGroups == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return loadTicketGroups;
    }
    return loadTicketGroups;
  }
}
