/*
 * Resume frame for LanleVexTargetUseCase.fetchReviewTarget, which it re-enters with a null
 * argument and itself each time it is resumed.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
  public final LanleVexTargetUseCase owner;
  public Object result;
  public int label;

  public DecodeContinuation(LanleVexTargetUseCase useCase, ContinuationImpl continuation2) {
    super(continuation2);
    this.owner = useCase;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object fetchReviewTarget = this.owner.fetchReviewTarget(null, this);
    // A COROUTINE_SUSPENDED return means the work is still pending, and that marker is returned
    // straight to the caller.
    if (fetchReviewTarget == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return fetchReviewTarget;
    }
    return fetchReviewTarget; // kotlin.Result cannot be boxed from Java
  }
}
