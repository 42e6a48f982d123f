package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class DecodeContinuation extends Continuation2 {
  public final LanleVexTargetUseCase owner;
  public Object result;
  public int label;

  public DecodeContinuation(LanleVexTargetUseCase useCase, Continuation2 continuation2) {
    super(continuation2);
    this.owner = useCase;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object fetchReviewTarget = this.owner.fetchReviewTarget(null, this);
    if (fetchReviewTarget == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return fetchReviewTarget;
    }
    return new Result(fetchReviewTarget);
  }
}
