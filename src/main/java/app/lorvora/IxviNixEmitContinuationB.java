/*
 * Continuation that resumes a suspended emit on a FilterStateCollector.
 */
package app.lorvora;

public final class IxviNixEmitContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final FilterStateCollector wrapper;
  public Object result;
  public int label;

  public IxviNixEmitContinuationB(FilterStateCollector wrapper, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.wrapper = wrapper;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the top bit keeps the other label bits: label 2 becomes -2147483646. emit is then
    // called again with a null value and this same continuation.
    this.label |= Integer.MIN_VALUE;
    return wrapper.emit(null, this);
  }
}
