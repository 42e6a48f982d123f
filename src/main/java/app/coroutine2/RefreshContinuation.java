package app.coroutine2;

public final class RefreshContinuation extends af.c_2 {

  public SalesEventsRepository savedRepository;

  public Object store;

  public int label;

  public final SalesEventsRepository repository;

  public RefreshContinuation(SalesEventsRepository repository, af.c_2 completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.store = $result;
    // Only the sign bit of label is set.
    this.label |= Integer.MIN_VALUE;
    // The result of refresh is returned as is, with no wrapping and no COROUTINE_SUSPENDED check.
    return this.repository.refresh(0L, this);
  }
}
