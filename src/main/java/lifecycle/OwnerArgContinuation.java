/*
 * Suspend lambda that asks the owner's state holder for the state matching a fixed argument and
 * returns that result.
 */
package lifecycle;

import kotlin.jvm.functions.Function2;

public final class OwnerArgContinuation extends af.k implements Function2 {
  public final ContentViewModel owner;
  public final C5.j_2 argument;

  public OwnerArgContinuation(ContentViewModel owner, C5.j_2 argument,
      Ye.a_2 completion) {
    super(2, completion);
    this.owner = owner;
    this.argument = argument;
  }

  @Override
  public final Ye.a_2 create(Object value, Ye.a_2 completion) {
    // The value passed in is dropped; each new instance reuses only the owner and argument
    // captured at construction.
    return new OwnerArgContinuation(owner, argument, completion);
  }

  @Override
  public final Object invoke(Object value, Object result) {
    // The value is cast to zg.G_2 and the completion to Ye.a_2; other types throw
    // ClassCastException.
    return ((OwnerArgContinuation) create((zg.G_2) value, (Ye.a_2) result)).invokeSuspend(kotlin.Unit.a);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Ze.a_2 coroutineSingletons = Ze.a_2.COROUTINE_SUSPENDED;
    Ue.q_2.b(result);
    // The fetched state for the captured argument is the lambda's result.
    return owner.stateHolder.fetchStateFor(argument);
  }
}
