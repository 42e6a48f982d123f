/*
 * Resume frame for DeleteReplyUseCase.execute. On resume it calls execute again with two 0L values
 * and this continuation.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
  public final DeleteReplyUseCase owner;
  public Object result;
  public int label;

  public FetchContinuation(DeleteReplyUseCase useCase, ContinuationImpl continuation2) {
    super(continuation2);
    this.owner = useCase;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit while the other 31 bits keep their value, so label 3 becomes -2147483645.
    this.label |= Integer.MIN_VALUE;
    Object execute = this.owner.execute(0L, 0L, this);
    if (execute == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return execute;
    }
    return execute; // kotlin.Result cannot be boxed from Java
  }
}
