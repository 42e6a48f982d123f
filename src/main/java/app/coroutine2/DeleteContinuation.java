package app.coroutine2;

public final class DeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object result;

  public int label;

  public final RecommendationsLoader repository;

  public DeleteContinuation(RecommendationsLoader repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Only the sign bit of label is set.
    this.label |= Integer.MIN_VALUE;
    // The result is returned unchanged, with no wrapping.
    // Resumed with the outcome of the call it waited on (it is that call's completion), it hands that
    // outcome on; calling again with null or 0 for the arguments would start over without them.
    kotlin.ResultKt.throwOnFailure(object);
    return object;
  }
}
