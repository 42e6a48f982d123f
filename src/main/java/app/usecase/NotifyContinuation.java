/*
 * Resume frame for RefundInfoUseCase.getRefundInfo, which it calls again with itself each time it
 * is resumed.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotifyContinuation extends ContinuationImpl {
  public final RefundInfoUseCase owner;
  public Object result;
  public int label;

  public NotifyContinuation(RefundInfoUseCase useCase, ContinuationImpl continuation2) {
    super(continuation2);
    this.owner = useCase;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object refundInfo = this.owner.getRefundInfo(this);
    // A COROUTINE_SUSPENDED marker and a finished value both go back to the caller unchanged.
    if (refundInfo == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return refundInfo;
    }
    return refundInfo;
  }
}
