package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class FetchContinuation extends Continuation2 {
  public final DeleteReplyUseCase owner;
  public Object result;
  public int label;

  public FetchContinuation(DeleteReplyUseCase useCase, Continuation2 continuation2) {
    super(continuation2);
    this.owner = useCase;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object execute = this.owner.execute(0L, 0L, this);
    if (execute == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return execute;
    }
    return new Result(execute);
  }
}
