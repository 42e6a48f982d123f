package app.lorvora;

public final class IxviNixEmitContinuationA extends af.c_2 {
  public final app.photoeditor.ExplorerPresenter flow;
  public Object result;
  public int label;

  public IxviNixEmitContinuationA(app.photoeditor.ExplorerPresenter flow,
      Ye.a_2 continuation) {
    super(continuation);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return flow.emit(null, this);
  }
}
