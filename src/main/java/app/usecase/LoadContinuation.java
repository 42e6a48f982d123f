package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class LoadContinuation extends Continuation2 {
  public Object result;
  public int label;
  public final MyCardUseCase owner;

  public LoadContinuation(MyCardUseCase useCase, Continuation2 continuation2) {
    super(continuation2);
    this.owner = useCase;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object fetchMyCard = this.owner.fetchMyCard(this);
    if (fetchMyCard == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return fetchMyCard;
    }
    return new Result(fetchMyCard);
  }
}
