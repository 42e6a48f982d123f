package app.coroutine2;

public final class SaveContinuation extends af.c_2 {

  public SaveHandler value;

  public Object result;

  public int label;

  public final SaveHandler store;

  public SaveContinuation(SaveHandler handler, af.c_2 continuation) {
    super(continuation);
    store = handler;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Only the sign bit of label is set.
    this.label |= Integer.MIN_VALUE;
    Object saved = store.save(null, this);
    // COROUTINE_SUSPENDED is passed up unchanged, and other results are wrapped in Ue.o_2.
    return saved == Ze.a_2.COROUTINE_SUSPENDED ? saved : new Ue.o_2<>(saved);
  }
}
