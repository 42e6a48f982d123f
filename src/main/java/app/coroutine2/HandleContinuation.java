/*
 * Continuation for CoroutineScopeHolder.handle. On resume it stores the result, sets label's top
 * bit and calls handle(this) again. It passes COROUTINE_SUSPENDED through unchanged and wraps any
 * other result in Ue.o_2.
 */
package app.coroutine2;

import settings.CoroutineScopeHolder;

public final class HandleContinuation extends af.c_2 {

  public int label;

  public final CoroutineScopeHolder holder;

  public Object result;

  public HandleContinuation(CoroutineScopeHolder coroutineScope,
      af.c_2 completion) {
    super(completion);
    this.holder = coroutineScope;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object handled = this.holder.handle(this);
    return handled == Ze.a_2.COROUTINE_SUSPENDED ? handled
        : new Ue.o_2<>(handled);
  }
}
