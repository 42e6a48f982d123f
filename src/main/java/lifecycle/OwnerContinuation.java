/*
 * Continuation that resumes the owner's handleResult by re-entering it with itself.
 */
package lifecycle;

public final class OwnerContinuation extends af.c_2 {
  public Object result;
  public final ContentViewModel owner;
  public int label;

  public OwnerContinuation(ContentViewModel owner, af.c_2 continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only the top bit of label is set: label 1 becomes -2147483647.
    label |= Integer.MIN_VALUE;
    return ContentViewModel.handleResult(owner, this);
  }
}
