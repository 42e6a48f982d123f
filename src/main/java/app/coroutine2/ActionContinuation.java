package app.coroutine2;

public final class ActionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public AnalysisReportsLoader savedRunner;

  public Object result;

  public int label;

  public final AnalysisReportsLoader runner;

  public ActionContinuation(AnalysisReportsLoader runner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
    super(continuation);
    this.runner = runner;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Only the sign bit of label is set; the lower bits stay.
    this.label |= Integer.MIN_VALUE;
    // Resumed with the outcome of the call it waited on (it is that call's completion), it hands that
    // outcome on; calling again with null or 0 for the arguments would start over without them.
    kotlin.ResultKt.throwOnFailure(object);
    Object coroutine = object;
    // COROUTINE_SUSPENDED is returned unchanged, and other results are wrapped in Ue.o_2.
    return coroutine; // the outcome as the call gave it (the twin hands back the Result boxed)
  }
}
