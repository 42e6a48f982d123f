package app.coroutine2;

public final class ConfirmContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public FirstReportsLoader savedHandler;

  public Object result;

  public int label;

  public final FirstReportsLoader handler;

  public ConfirmContinuation(FirstReportsLoader handler,
      kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
    super(continuation);
    this.handler = handler;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Only the sign bit of label is set; the lower bits are kept.
    this.label |= Integer.MIN_VALUE;
    // Resumed with the outcome of the call it waited on (it is that call's completion), it hands that
    // outcome on; calling again with null or 0 for the arguments would start over without them.
    kotlin.ResultKt.throwOnFailure(obj);
    Object confirmed = obj;
    // COROUTINE_SUSPENDED is passed up unchanged, and other results are wrapped in Ue.o_2.
    return confirmed; // the outcome as the call gave it (the twin hands back the Result boxed)
  }
}
