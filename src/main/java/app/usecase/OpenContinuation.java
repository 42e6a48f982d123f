package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class OpenContinuation extends Continuation2 {
  public final TicketGroupFetcher owner;
  public Object result;
  public int label;

  public OpenContinuation(TicketGroupFetcher fetcher, Continuation2 continuation2) {
    super(continuation2);
    this.owner = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object loadTicketGroups = this.owner.loadTicketGroups(null, this);
    if (loadTicketGroups == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return loadTicketGroups;
    }
    return new Result(loadTicketGroups);
  }
}
