package app.coroutine2;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public SalesEventsFetcher savedFetcher;

  public Object result;

  public int label;

  public final SalesEventsFetcher fetcher;

  public LoadContinuation(SalesEventsFetcher fetcher, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.fetcher = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Only the sign bit of label is set; the lower bits are kept.
    this.label |= Integer.MIN_VALUE;
    // Resumed with the outcome of the call it waited on (it is that call's completion), it hands that
    // outcome on; calling again with null or 0 for the arguments would start over without them.
    kotlin.ResultKt.throwOnFailure($result);
    Object fetchSalesEvents = $result;
    // COROUTINE_SUSPENDED is passed up unchanged, and any other result is wrapped in Ue.o_2.
    return fetchSalesEvents; // the outcome as the call gave it (the twin hands back the Result boxed)
  }
}
