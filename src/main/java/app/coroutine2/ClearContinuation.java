package app.coroutine2;

public final class ClearContinuation extends af.c_2 {

  public Object result;

  public int label;

  public final BrisaVelService service;

  public ClearContinuation(BrisaVelService service, af.c_2 completion) {
    super(completion);
    this.service = service;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Only the sign bit of label is set.
    this.label |= Integer.MIN_VALUE;
    // COROUTINE_SUSPENDED is passed up unchanged, and other results are wrapped in Ue.o_2.
    Object status = BrisaVelService.fetchAnalysisStatus(this.service, 0L, null, this);
    return status == Ze.a_2.COROUTINE_SUSPENDED ? status : new Ue.o_2<>(status);
  }
}
