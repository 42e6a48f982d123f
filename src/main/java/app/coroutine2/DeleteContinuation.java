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
    return this.repository.fetchTreatmentLibraries(null, this);
  }
}
