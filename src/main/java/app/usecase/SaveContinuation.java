package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class SaveContinuation extends Continuation2 {
  public Object result;
  public int label;
  public final RequestRefundUseCase owner;

  public SaveContinuation(RequestRefundUseCase useCase, Continuation2 continuation2) {
    super(continuation2);
    this.owner = useCase;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object execute = this.owner.execute(this);
    if (execute == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return execute;
    }
    return new Result(execute);
  }
}
