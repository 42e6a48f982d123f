/*
 * Continuation that resumes a suspended emit on a plain FlowCollector.
 */
package app.lorvora;

public final class IxviNixEmitContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final kotlinx.coroutines.flow.FlowCollector flow;
  public Object result;
  public int label;

  public IxviNixEmitContinuationA(kotlinx.coroutines.flow.FlowCollector flow,
      kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the top bit keeps the other label bits, so label 1 becomes -2147483647. emit is then
    // re-entered with a null value and this continuation.
    this.label |= Integer.MIN_VALUE;
    return flow.emit(null, this);
  }
}
