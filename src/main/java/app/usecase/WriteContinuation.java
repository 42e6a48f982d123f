package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class WriteContinuation extends Continuation2 {
  public final RecommendsEventUseCase owner;
  public Object result;
  public int label;

  public WriteContinuation(RecommendsEventUseCase useCase, Continuation2 continuation2) {
    super(continuation2);
    this.owner = useCase;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object fetchRecommendsEvent = this.owner.fetchRecommendsEvent(this);
    if (fetchRecommendsEvent == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return fetchRecommendsEvent;
    }
    return new Result(fetchRecommendsEvent);
  }
}
