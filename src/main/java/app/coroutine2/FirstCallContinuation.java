package app.coroutine2;

public final class FirstCallContinuation extends af.c_2 {

  public Object result;

  public int label;

  public final BrisaVelReportSaver saver;

  public FirstCallContinuation(BrisaVelReportSaver brisaVelReportSaver,
      af.c_2 completion) {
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
    return saveReports == Ze.a_2.COROUTINE_SUSPENDED ? saveReports : new Ue.o_2<>(saveReports);
  }
}
