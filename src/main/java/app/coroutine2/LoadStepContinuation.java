package app.coroutine2;

public final class LoadStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public AnalysisReportLoader savedLoader;

  public Object result;

  public int label;

  public final AnalysisReportLoader loader;

  public LoadStepContinuation(AnalysisReportLoader loader,
      kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
    super(continuation);
    this.loader = loader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Only the sign bit of label is set; the lower bits are kept.
    this.label |= Integer.MIN_VALUE;
    // Resumed with the outcome of the call it waited on (it is that call's completion), it hands that
    // outcome on; calling again with null or 0 for the arguments would start over without them.
    kotlin.ResultKt.throwOnFailure(obj);
    Object loaded
     = obj;
    // A COROUTINE_SUSPENDED result is passed up unchanged; anything else is wrapped in Ue.o_2.
    if (loaded
     == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return loaded
      ;
    }
    return (loaded // the outcome as the call gave it (the twin hands back the Result boxed)
    );
  }
}
