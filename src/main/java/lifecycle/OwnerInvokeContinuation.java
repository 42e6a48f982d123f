/*
 * Suspend lambda that fetches the owner's state from its state holder and returns it.
 */
package lifecycle;

import kotlin.jvm.functions.Function2;

public final class OwnerInvokeContinuation extends af.k implements Function2 {
  public final ContentViewModel owner;

  public OwnerInvokeContinuation(ContentViewModel owner,
      Ye.a_2 completion) {
    super(2, completion);
    this.owner = owner;
  }

  @Override
  public final Ye.a_2 create(Object value,
      Ye.a_2 completion) {
    // The incoming value is ignored; only the owner is carried into the new instance.
    return new OwnerInvokeContinuation(owner, completion);
  }

  @Override
  public final Object invoke(Object value, Object result) {
    // The arguments are cast before use, so mismatched types throw ClassCastException.
    return ((OwnerInvokeContinuation) create((zg.G_2) value,
        (Ye.a_2) result)).invokeSuspend(kotlin.Unit.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Ze.a_2 coroutineSingletons = Ze.a_2.COROUTINE_SUSPENDED;
    Ue.q_2.b(result);
    // Unlike OwnerArgContinuation, this call passes no argument to the state holder.
    return owner.stateHolder.fetchState();
  }
}
