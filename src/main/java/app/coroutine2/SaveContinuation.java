package app.coroutine2;

public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public NextReportsLoader value;

  public Object result;

  public int label;

  public final NextReportsLoader store;

  public SaveContinuation(NextReportsLoader handler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
    super(continuation);
    store = handler;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Only the sign bit of label is set.
    this.label |= Integer.MIN_VALUE;
    // Resumed with the outcome of the call it waited on (it is that call's completion), it hands that
    // outcome on; calling again with null or 0 for the arguments would start over without them.
    kotlin.ResultKt.throwOnFailure(obj);
    Object saved = obj;
    // COROUTINE_SUSPENDED is passed up unchanged, and other results are wrapped in Ue.o_2.
    return saved; // the outcome as the call gave it (the twin hands back the Result boxed)
  }
}
