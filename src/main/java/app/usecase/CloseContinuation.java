package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class CloseContinuation extends Continuation2 {
  public final ConsultationFetcher owner;
  public Object result;
  public int label;

  public CloseContinuation(ConsultationFetcher fetcher, Continuation2 continuation2) {
    super(continuation2);
    this.owner = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object loadConsultationsMore = this.owner.loadConsultationsMore(null, this);
    if (loadConsultationsMore == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return loadConsultationsMore;
    }
    return new Result(loadConsultationsMore);
  }
}
