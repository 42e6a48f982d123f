package app.coroutine2;

public final class ActionContinuation extends af.c_2 {

  public ActionRunner savedRunner;

  public Object result;

  public int label;

  public final ActionRunner runner;

  public ActionContinuation(ActionRunner runner, af.c_2 continuation) {
    super(continuation);
    this.runner = runner;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Only the sign bit of label is set; the lower bits stay.
    this.label |= Integer.MIN_VALUE;
    Object coroutine = this.runner.run(null, 0, this);
    // COROUTINE_SUSPENDED is returned unchanged, and other results are wrapped in Ue.o_2.
    return coroutine == Ze.a_2.COROUTINE_SUSPENDED ? coroutine : new Ue.o_2<>(coroutine);
  }
}
