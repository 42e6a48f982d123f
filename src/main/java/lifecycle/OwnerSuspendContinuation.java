/*
 * Continuation that resumes ContentViewModel.runSuspend for its owner with a null second argument.
 */
package lifecycle;

public final class OwnerSuspendContinuation extends af.c_2 {
  public Object result;
  public final ContentViewModel owner;
  public int label;

  public OwnerSuspendContinuation(ContentViewModel owner, af.c_2 continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only the top bit of label is set: label 3 becomes -2147483645.
    label |= Integer.MIN_VALUE;
    return ContentViewModel.runSuspend(owner, null, this);
  }
}
