package app.coroutine2;

import java.io.Serializable;

public final class ResultContinuation extends af.c_2 {

  public ResultFetcher savedFetcher;

  public Object result;

  public int label;

  public final ResultFetcher fetcher;

  public ResultContinuation(ResultFetcher fetcher,
      af.c_2 completion) {
    super(completion);
    this.fetcher = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only the sign bit of label is set; the lower bits are kept.
    this.label |= Integer.MIN_VALUE;
    Serializable invoke = this.fetcher.fetch(0L, null, this);
    // COROUTINE_SUSPENDED is returned unchanged, and any other value is wrapped in Ue.o_2.
    return invoke == Ze.a_2.COROUTINE_SUSPENDED ? invoke : new Ue.o_2<>(invoke);
  }
}
