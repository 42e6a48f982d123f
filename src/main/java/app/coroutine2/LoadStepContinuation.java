package app.coroutine2;

public final class LoadStepContinuation extends af.c_2 {

  public StepLoader savedLoader;

  public Object result;

  public int label;

  public final StepLoader loader;

  public LoadStepContinuation(StepLoader loader,
      af.c_2 continuation) {
    super(continuation);
    this.loader = loader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Only the sign bit of label is set; the lower bits are kept.
    this.label |= Integer.MIN_VALUE;
    Object loaded
     = this.loader.load(0L, this);
    // A COROUTINE_SUSPENDED result is passed up unchanged; anything else is wrapped in Ue.o_2.
    if (loaded
     == Ze.a_2.COROUTINE_SUSPENDED) {
      return loaded
      ;
    }
    return new Ue.o_2<>(loaded
    );
  }
}
