/*
 * Resume frame for MyCardUseCase.fetchMyCard, created with the caller's continuation as its
 * completion.
 */
package app.usecase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final MyCardUseCase owner;

  public LoadContinuation(MyCardUseCase useCase, ContinuationImpl continuation2) {
    super(continuation2);
    this.owner = useCase;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Stores the resumed value first, sets the sign bit of label, then re-enters fetchMyCard.
    // Either a suspended marker or a final value is returned unchanged.
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object fetchMyCard = this.owner.fetchMyCard(this);
    if (fetchMyCard == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return fetchMyCard;
    }
    return fetchMyCard; // kotlin.Result cannot be boxed from Java
  }
}
