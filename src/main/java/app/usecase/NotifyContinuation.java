package app.usecase;

import result.Result;
import intrinsics.CoroutineSingletons;
import continuation.Continuation2;

public final class NotifyContinuation extends Continuation2 {
  public final RefundInfoUseCase owner;
  public Object result;
  public int label;

  public NotifyContinuation(RefundInfoUseCase useCase, Continuation2 continuation2) {
    super(continuation2);
    this.owner = useCase;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object refundInfo = this.owner.getRefundInfo(this);
    if (refundInfo == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return refundInfo;
    }
    return new Result(refundInfo);
  }
}
