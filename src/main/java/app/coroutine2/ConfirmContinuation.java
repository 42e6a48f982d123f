package app.coroutine2;

public final class ConfirmContinuation extends af.c_2 {

  public ConfirmHandler savedHandler;

  public Object result;

  public int label;

  public final ConfirmHandler handler;

  public ConfirmContinuation(ConfirmHandler handler,
      af.c_2 continuation) {
    super(continuation);
    this.handler = handler;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Only the sign bit of label is set; the lower bits are kept.
    this.label |= Integer.MIN_VALUE;
    Object confirmed = this.handler.confirm(null, this);
    // COROUTINE_SUSPENDED is passed up unchanged, and other results are wrapped in Ue.o_2.
    return confirmed == Ze.a_2.COROUTINE_SUSPENDED ? confirmed : new Ue.o_2<>(confirmed);
  }
}
