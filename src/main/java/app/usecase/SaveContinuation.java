/*
 * Resume frame for RequestRefundUseCase.execute. It is built around the caller's continuation and
 * re-enters execute with itself.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final RequestRefundUseCase owner;

  public SaveContinuation(RequestRefundUseCase useCase, ContinuationImpl continuation2) {
    super(continuation2);
    this.owner = useCase;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit is set and the step bits are kept; label 0 becomes -2147483648.
    this.label |= Integer.MIN_VALUE;
    Object execute = this.owner.execute(this);
    // A suspended marker goes back to the caller as is.
    if (execute == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return execute;
    }
    return execute;
  }
}
