package app.coroutine2;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public RecommendationsLoader savedRepository;

  public Object store;

  public int label;

  public final RecommendationsLoader repository;

  public RefreshContinuation(RecommendationsLoader repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.store = $result;
    // Only the sign bit of label is set.
    this.label |= Integer.MIN_VALUE;
    // The result of refresh is returned as is, with no wrapping and no COROUTINE_SUSPENDED check.
    // Resumed with the outcome of the call it waited on (it is that call's completion), it hands that
    // outcome on; calling again with null or 0 for the arguments would start over without them.
    kotlin.ResultKt.throwOnFailure($result);
    return $result;
  }
}
