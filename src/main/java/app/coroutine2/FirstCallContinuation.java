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
    Object saveReports = this.saver.saveReports(0L, null, null, this);
    // COROUTINE_SUSPENDED is passed up unchanged, and any other result is wrapped in Ue.o_2.
    return saveReports; // the twin hands back the Result boxed (or COROUTINE_SUSPENDED)
  }
}
