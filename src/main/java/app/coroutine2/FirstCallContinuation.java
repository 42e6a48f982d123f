package app.coroutine2;

public final class FirstCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object result;

  public int label;

  public final BrisaVelReportSaver saver;

  public FirstCallContinuation(BrisaVelReportSaver brisaVelReportSaver,
      kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.saver = brisaVelReportSaver;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Only the sign bit of label is set; its lower bits keep their value.
    this.label |= Integer.MIN_VALUE;
    // Resumed with the outcome of the call it waited on (it is that call's completion), it hands that
    // outcome on; calling again with null or 0 for the arguments would start over without them.
    kotlin.ResultKt.throwOnFailure($result);
    Object saveReports = $result;
    // COROUTINE_SUSPENDED is passed up unchanged, and any other result is wrapped in Ue.o_2.
    return saveReports; // the outcome as the call gave it (the twin hands back the Result boxed)
  }
}
