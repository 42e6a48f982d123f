package app.coroutine2;

public final class DeleteContinuation extends af.c_2 {

  public Object result;

  public int label;

  public final SalesEventsRepository repository;

  public DeleteContinuation(SalesEventsRepository repository, af.c_2 completion) {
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
